package listener;

import android.view.View;
import android.widget.AdapterView;

import com.talnotec.taekwondo.activity.SetGoalActivity;

/** Keeps the first day of the week that the set-goal spinner shows (0 Monday, 1 Saturday, 2 Sunday). */
public final class FirstDayItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SetGoalActivity activity;

    public FirstDayItemSelectedListener(SetGoalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.firstDayOfWeek = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
