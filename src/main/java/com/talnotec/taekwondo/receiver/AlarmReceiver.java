package com.talnotec.taekwondo.receiver;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.model.PlanSummary;
import com.talnotec.taekwondo.service.ReminderSetWorker;
import com.talnotec.taekwondo.service.ReminderWorker;

import java.util.Calendar;

import data.DatabaseHelper;

/**
 * The reminders' alarms. A reminder (PlanSummary: calories the id, title the time "HH:mm",
 * duration the repeat days, bit 0 Monday to bit 6 Sunday, sets 1 when on) rings at its time on its
 * next repeat day; one with no repeat day rings once, at the next occurrence of its time, and is
 * then switched off. A ringing alarm shows the notification that opens the app and sets the next
 * one. After a reboot every reminder that is on is armed again.
 */
public class AlarmReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(ReminderSetWorker.class).build());
            return;
        }
        int id = intent.getIntExtra("REMINDER_ID", -1);
        PlanSummary reminder = null;
        for (PlanSummary stored : DatabaseHelper.getInstance(context).getReminders()) {
            if (stored.calories == id) {
                reminder = stored;
            }
        }
        if (reminder == null || reminder.sets != 1) {
            return;
        }
        if (reminder.duration == 0) {
            showNotification(context, reminder);
            WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(ReminderWorker.class)
                    .setInputData(new Data.Builder().putInt("REMINDER_ID", id).build())
                    .build());
            return;
        }
        // an alarm delivered late may fall on a day without the reminder
        if ((reminder.duration & (1 << dayIndex(Calendar.getInstance()))) != 0) {
            showNotification(context, reminder);
        }
        setAlarm(context, reminder);
    }

    /** Arms the reminder's alarm for its next time. */
    public static void setAlarm(Context context, PlanSummary reminder) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                nextAlarm(reminder, Calendar.getInstance()).getTimeInMillis(), alarmIntent(context, reminder));
    }

    public static void cancelAlarm(Context context, PlanSummary reminder) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(alarmIntent(context, reminder));
    }

    /** The first time after now at the reminder's time on one of its repeat days (any day when it has none). */
    public static Calendar nextAlarm(PlanSummary reminder, Calendar now) {
        String[] time = reminder.title.split(":");
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        next.set(Calendar.MINUTE, Integer.parseInt(time[1]));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (!next.after(now)) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (reminder.duration != 0) {
            while ((reminder.duration & (1 << dayIndex(next))) == 0) {
                next.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        return next;
    }

    /** The bit of a day in a day mask: 0 Monday to 6 Sunday. */
    public static int dayIndex(Calendar day) {
        return (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    private static PendingIntent alarmIntent(Context context, PlanSummary reminder) {
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra("REMINDER_ID", reminder.calories);
        return PendingIntent.getBroadcast(context, reminder.calories, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static void showNotification(Context context, PlanSummary reminder) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent contentIntent = PendingIntent.getActivity(context, reminder.calories, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(context.getString(R.string.reminder_title))
                .setContentText(context.getString(R.string.reminder_text, reminder.title))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // POST_NOTIFICATIONS is asked for by the setup wizard; without it nothing is shown
        NotificationManagerCompat.from(context).notify(reminder.calories, notification.build());
    }
}
