/*
 * Handles the positive button of reminder dialogs. Mode 0 saves: it copies the chosen days into
 * the reminder, inserts or updates its row, schedules the alarm, reloads the adapter from the
 * database and tells the fragment. Any other mode deletes: it cancels the alarm, removes the row
 * and reloads the list. On PlanSummary, calories carries the row id and duration carries the day
 * bitmask.
 */
package app.workout.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import app.diet.food.ReminderAdapter;

import com.talnotec.taekwondo.fragment.ReminderFragment;
import com.talnotec.taekwondo.model.PlanSummary;
import com.talnotec.taekwondo.receiver.AlarmReceiver;

import java.util.ArrayList;

public final class ReminderDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final ReminderFragment fragment;
    public final PlanSummary reminder;

    public ReminderDialogClickListener(ReminderFragment reminderFragment, PlanSummary planSummary, int mode) {
        this.mode = mode;
        fragment = reminderFragment;
        reminder = planSummary;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: {
                PlanSummary reminder = this.reminder;
                ReminderFragment fragment = this.fragment;
                try {
                    reminder.duration = fragment.selectedDays;
                    // -1 marks a reminder with no row yet. The id returned by insertReminder is
                    // kept on it, so a later save takes the update path.
                    if (reminder.calories == -1) {
                        reminder.calories = fragment.database.insertReminder(reminder);
                    } else {
                        fragment.database.updateReminder(reminder);
                    }
                    // The alarm is scheduled only after the row has been written.
                    AlarmReceiver.setAlarm(fragment.appContext, reminder);
                    ReminderAdapter adapter = fragment.adapter;
                    ArrayList list = fragment.database.getReminders();
                    ArrayList items = (ArrayList) adapter.items;
                    // The adapter's own list is refilled in place, not replaced, and
                    // notifyDataSetChanged redraws every row.
                    items.clear();
                    items.addAll(list);
                    adapter.notifyDataSetChanged();
                    fragment.onReminderSaved(reminder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                ReminderFragment fragment = this.fragment;
                Context context = fragment.appContext;
                PlanSummary reminder = this.reminder;
                // The alarm is cancelled before the row is deleted, while the reminder object
                // still holds its id.
                AlarmReceiver.cancelAlarm(context, reminder);
                ((SQLiteDatabase) fragment.database.db).delete("reminder", "id = " + reminder.calories, null);
                ReminderAdapter adapter = fragment.adapter;
                ArrayList list = fragment.database.getReminders();
                ArrayList items = (ArrayList) adapter.items;
                items.clear();
                items.addAll(list);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
