package listener;

import android.widget.NumberPicker;

import com.talnotec.taekwondo.activity.SetGoalActivity;

/** Keeps the value of a number picker: kind 0, the weekly goal of SetGoalActivity. */
public final class GoalValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final Object owner;

    public GoalValueChangeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        ((SetGoalActivity) owner).goalOfWeek = newVal;
    }
}
