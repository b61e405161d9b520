package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talnotec.taekwondo.model.ProgramObject;

import java.util.ArrayList;

import data.DatabaseHelper;

/**
 * The user's own workouts, the my_workout table of the app's SQLite file (data.DatabaseHelper):
 * id, name, plan (its plan file), total (days), image, type (3) and level. Screens write the rows
 * through {@code db}.
 */
public final class WorkoutDatabase {
    private static volatile WorkoutDatabase instance;

    public final SQLiteDatabase db;

    private WorkoutDatabase(Context context) {
        db = DatabaseHelper.getInstance(context).db;
    }

    public static WorkoutDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (WorkoutDatabase.class) {
                if (instance == null) {
                    instance = new WorkoutDatabase(context);
                }
            }
        }
        return instance;
    }

    /** Every custom workout as a program, oldest first. */
    public ArrayList<ProgramObject> getAllWorkouts() {
        ArrayList<ProgramObject> workouts = new ArrayList<>();
        try (Cursor cursor = db.query("my_workout", null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                ProgramObject program = new ProgramObject();
                program.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                program.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                program.plan = cursor.getString(cursor.getColumnIndexOrThrow("plan"));
                program.total = cursor.getInt(cursor.getColumnIndexOrThrow("total"));
                program.image = cursor.getString(cursor.getColumnIndexOrThrow("image"));
                program.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                program.level = cursor.getInt(cursor.getColumnIndexOrThrow("level"));
                workouts.add(program);
            }
        }
        return workouts;
    }
}
