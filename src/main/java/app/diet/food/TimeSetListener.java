package app.diet.food;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.talnotec.taekwondo.fragment.ReminderFragment;
import com.talnotec.taekwondo.model.PlanSummary;

import java.util.Locale;

/**
 * The time picked for a reminder: mode 1 a new one (switched on, not stored yet), mode 0 a new
 * time for the given reminder. Its repeat days are asked next.
 */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int mode;
    public final ReminderFragment fragment;
    public final PlanSummary reminder;

    public TimeSetListener(ReminderFragment fragment, int mode) {
        this(fragment, null, mode);
    }

    public TimeSetListener(ReminderFragment fragment, PlanSummary reminder, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.reminder = reminder;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // a copy, so that the row keeps its values when the days dialog is cancelled
        PlanSummary target = new PlanSummary();
        if (mode == 1) {
            target.calories = -1;
            target.sets = 1;
        } else {
            target.calories = reminder.calories;
            target.duration = reminder.duration;
            target.sets = reminder.sets;
        }
        target.title = String.format(Locale.US, "%02d:%02d", hourOfDay, minute);
        fragment.chooseDays(target);
    }
}
