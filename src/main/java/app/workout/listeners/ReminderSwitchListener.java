/*
 * Turns one reminder on or off from its row switch. It sets the reminder's sets flag, then
 * schedules or cancels its alarm and stores the enabled value, 1 or 0, in the database under the
 * reminder's calories id.
 */
package app.workout.listeners;

import android.widget.CompoundButton;

import app.diet.food.ReminderAdapter;

import com.talnotec.taekwondo.fragment.ReminderFragment;
import com.talnotec.taekwondo.model.PlanSummary;
import com.talnotec.taekwondo.receiver.AlarmReceiver;

public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final ReminderAdapter adapter;
    public final PlanSummary reminder;

    public ReminderSwitchListener(ReminderAdapter reminderAdapter, PlanSummary planSummary) {
        this.adapter = reminderAdapter;
        reminder = planSummary;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ReminderAdapter reminderAdapter = adapter;
        // The adapter's owner must be a ReminderFragment, because the alarm context and the
        // database are taken from it.
        ReminderFragment fragment = (ReminderFragment) reminderAdapter.owner;
        PlanSummary planSummary = reminder;
        // the row's own flag follows, so that a rebind or an edit keeps the switch's state
        planSummary.sets = isChecked ? 1 : 0;
        if (isChecked) {
            AlarmReceiver.setAlarm(fragment.appContext, planSummary);
            fragment.database.setReminderEnabled(planSummary.calories, 1);
        } else {
            AlarmReceiver.cancelAlarm(fragment.appContext, planSummary);
            fragment.database.setReminderEnabled(planSummary.calories, 0);
        }
    }
}
