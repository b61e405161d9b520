package com.talnotec.taekwondo.service;

import data.DatabaseHelper;

import M1.l_2;
import M1.v_2;
import M1.w_2;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class ReminderWorker extends Worker {

    public ReminderWorker(Context context,
                             WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final w_2 doWork() {

        // The reminder id falls back to 0 when it is missing or not an Integer.
        l_2 inputData = getInputData();
        // The fallback is boxed as an Integer, so the cast to Number below always succeeds.
        Object defaultValue = 0;
        Object value = inputData.a.get("REMINDER_ID");
        // Only an Integer is accepted: a Long 5 or a String "5" stored under the key gives 0.
        int id = ((Number) (value instanceof Integer ? value : defaultValue)).intValue();
        DatabaseHelper db = DatabaseHelper.getInstance(getApplicationContext());
        // The update still runs when the id fell back to 0, and then targets id 0.
        db.setReminderEnabled(id, 0);

        return new v_2();
    }
}
