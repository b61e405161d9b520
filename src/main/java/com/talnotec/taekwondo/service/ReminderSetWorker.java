/*
 * A WorkManager task that loads every reminder through the shared DatabaseHelper and passes each
 * one whose sets field equals 1 to AlarmReceiver.setAlarm with the application context, then
 * reports success.
 */
package com.talnotec.taekwondo.service;

import data.DatabaseHelper;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.talnotec.taekwondo.model.PlanSummary;
import com.talnotec.taekwondo.receiver.AlarmReceiver;

import java.util.ArrayList;

public class ReminderSetWorker extends Worker {

    public ReminderSetWorker(Context context,
                             WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final Result doWork() {

        // Schedule the alarm again for every entry that is switched on.
        DatabaseHelper db = DatabaseHelper.getInstance(getApplicationContext());
        // The cast requires getReminders to return an ArrayList at run time.
        ArrayList<PlanSummary> reminders = (ArrayList<PlanSummary>) db.getReminders();
        for (int i = 0; i < reminders.size(); i++) {
            if (reminders.get(i).sets == 1) {
                AlarmReceiver.setAlarm(getApplicationContext(), reminders.get(i));
            }
        }

        // Success is returned even when the list is empty or no entry matches, so the work always
        // completes.
        return Result.success();
    }
}
