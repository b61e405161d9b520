package app.diet.food;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.talnotec.taekwondo.activity.ui.workout.ProgramActivity;

/**
 * OK of a day picker dialog. Kind 4, the program's "start from day": the plan goes on from the
 * picked day (its progress becomes that day) and the screen shows the plan again.
 */
public final class DayPickerListener implements DialogInterface.OnClickListener {
    public final ProgramActivity activity;
    public final NumberPicker picker;
    public final int kind;

    public DayPickerListener(ProgramActivity activity, NumberPicker picker, int kind) {
        this.activity = activity;
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.config.setPlanProgress(activity.program.id, picker.getValue());
        activity.bindPlan();
    }
}
