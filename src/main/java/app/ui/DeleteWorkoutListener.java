/*
 * Deletes a my_workout row by id when the confirmation button is pressed. It then reloads every
 * workout from the database into the activity's adapter, redraws the list and shows a toast.
 */
package app.ui;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import app.adapter.ProgramAdapter;

import com.talnotec.taekwondo.activity.ui.workout.MyWorkoutActivity;

import compat.CompatActivity;

import database.WorkoutDatabase;

import java.util.ArrayList;

/**
 * Dialog confirmation handler; kind 0 deletes a saved workout, and any other kind does nothing.
 */
public final class DeleteWorkoutListener implements DialogInterface.OnClickListener {
    public final CompatActivity target;
    public final int workoutId;
    public final int kind;

    public DeleteWorkoutListener(CompatActivity target, int workoutId, int kind) {
        this.kind = kind;
        this.target = target;
        this.workoutId = workoutId;
    }

    /**
     * The pressed button index i is ignored, so any button wired to this listener runs the delete.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int id = this.workoutId;
        switch (this.kind) {
            case 0: {
                // For kind 0 the target must be a MyWorkoutActivity, or this cast throws
                // ClassCastException.
                MyWorkoutActivity activity = (MyWorkoutActivity) this.target;
                WorkoutDatabase database = activity.workoutDatabase;
                SQLiteDatabase db = (SQLiteDatabase) database.db;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("id = ");
                stringBuilder.append(id);
                // The where clause is built from the int id, so no whereArgs are needed; it
                // removes the rows whose id equals it.
                db.delete("my_workout", stringBuilder.toString(), null);
                ProgramAdapter adapter = activity.adapter;
                ArrayList workouts = activity.workoutDatabase.getAllWorkouts();
                ArrayList list = adapter.items;
                // The adapter's own list is cleared and refilled in place rather than replaced,
                // then notifyDataSetChanged redraws every row from the fresh query.
                list.clear();
                list.addAll(workouts);
                adapter.notifyDataSetChanged();
                Toast.makeText(activity, "Deleted this workout!", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
