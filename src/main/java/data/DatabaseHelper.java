package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talnotec.taekwondo.model.PlanSummary;
import com.talnotec.taekwondo.utils.DatabaseUpgradeHelper;

import java.util.ArrayList;

/**
 * The app's SQLite file (not Room): the reminder table and the my_workout table of
 * database.WorkoutDatabase. A reminder row is held in a PlanSummary: calories = id (-1 before it is
 * stored), title = time "HH:mm", duration = day mask (bit 0 = first day of the week list),
 * sets = 1 on / 0 off.
 */
public final class DatabaseHelper {
    private static final String NAME = "taekwondo.db";
    // Files of the older versions (up to 20) are upgraded by DatabaseUpgradeHelper.
    private static final int VERSION = 21;
    private static volatile DatabaseHelper instance;

    public final SQLiteDatabase db;

    private DatabaseHelper(Context context) {
        db = new DatabaseUpgradeHelper(context, NAME, null, VERSION).getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS reminder (id INTEGER PRIMARY KEY AUTOINCREMENT, time TEXT NOT NULL, days INTEGER NOT NULL, enabled INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS my_workout (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, plan TEXT, total INTEGER NOT NULL DEFAULT 0, image TEXT, type INTEGER NOT NULL DEFAULT 3, level INTEGER NOT NULL DEFAULT 0)");
    }

    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private static ContentValues values(PlanSummary reminder) {
        ContentValues values = new ContentValues();
        values.put("time", reminder.title);
        values.put("days", reminder.duration);
        values.put("enabled", reminder.sets);
        return values;
    }

    /** Stores a new reminder and returns its id. */
    public int insertReminder(PlanSummary reminder) {
        return (int) db.insert("reminder", null, values(reminder));
    }

    public void updateReminder(PlanSummary reminder) {
        db.update("reminder", values(reminder), "id = ?", new String[]{String.valueOf(reminder.calories)});
    }

    /** Switches a reminder on (1) or off (0). */
    public void setReminderEnabled(int id, int enabled) {
        ContentValues values = new ContentValues();
        values.put("enabled", enabled);
        db.update("reminder", values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** Every reminder, by time of day. */
    public ArrayList<PlanSummary> getReminders() {
        ArrayList<PlanSummary> reminders = new ArrayList<>();
        try (Cursor cursor = db.query("reminder", null, null, null, null, null, "time, id")) {
            while (cursor.moveToNext()) {
                PlanSummary reminder = new PlanSummary();
                reminder.calories = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                reminder.title = cursor.getString(cursor.getColumnIndexOrThrow("time"));
                reminder.duration = cursor.getInt(cursor.getColumnIndexOrThrow("days"));
                reminder.sets = cursor.getInt(cursor.getColumnIndexOrThrow("enabled"));
                reminders.add(reminder);
            }
        }
        return reminders;
    }
}
