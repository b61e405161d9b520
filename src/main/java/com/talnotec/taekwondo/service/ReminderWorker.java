/*
 * A WorkManager task that switches off one reminder: it reads the reminder id from the work's
 * input data and calls setReminderEnabled with 0 for that id.
 */
package com.talnotec.taekwondo.service;

import data.DatabaseHelper;

import androidx.work.Data;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class ReminderWorker extends Worker {

    public ReminderWorker(Context context,
                             WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final Result doWork() {

        // The reminder id falls back to 0 when it is missing or not an Integer.
        Data inputData = getInputData();
        Object defaultValue = 0;
        Object value = inputData.getKeyValueMap().get("REMINDER_ID");
        // Example: a Long or String stored under REMINDER_ID is not an Integer, so id becomes 0
        // and reminder 0 is the row that gets updated.
        int id = ((Number) (value instanceof Integer ? value : defaultValue)).intValue();
        DatabaseHelper db = DatabaseHelper.getInstance(getApplicationContext());
        db.setReminderEnabled(id, 0);

        return Result.success();
    }
}
