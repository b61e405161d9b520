/*
 * Creates a custom workout when the dialog's positive button is pressed. It first rebuilds the
 * activity's planStore with one Workout per picked day and fills the first two days with default
 * exercises. If a name was typed, it inserts a my_workout row, rewrites the row's plan file name
 * from the new row id, saves the plan under that name, resets progress and opens
 * CustomMyWorkoutActivity with the id. It then refreshes the list and closes the dialog. An empty
 * name only sets an error on the field and leaves the dialog open.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.taekwondo.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.taekwondo.model.ProgramObject;
import com.talnotec.taekwondo.model.Workout;

import androidx.appcompat.app.AlertDialog;

import database.WorkoutDatabase;

import java.util.ArrayList;

import plans.WorkoutPlanStore;

import utils.WorkoutUtils;

public final class CreateCustomWorkoutListener implements View.OnClickListener {
    public final MyWorkoutActivity activity;
    public final NumberPicker daysPicker;
    public final EditText nameInput;
    /**
     * Dismissed only at the end of a successful save.
     */
    public final AlertDialog dialog;

    public CreateCustomWorkoutListener(EditText nameInput, NumberPicker daysPicker, MyWorkoutActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.daysPicker = daysPicker;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MyWorkoutActivity activity = this.activity;
        WorkoutPlanStore planStore = activity.planStore;
        NumberPicker daysPicker = this.daysPicker;
        // The picked value sets both the number of days built here and, later, the program's
        // total.
        int day = daysPicker.getValue();
        // days is replaced on every click, so a retry after an empty-name error starts from a
        // fresh list instead of appending to the previous one.
        planStore.days = new ArrayList();
        int i = 0;
        while (i < day) {
            Workout workoutItem = new Workout();
            // i is incremented before the label is built, so the days are named Day 1 to Day n; a
            // value of 3 gives Day 1, Day 2 and Day 3.
            i += 1;
            workoutItem.focus = "Day " + i;
            planStore.days.add(workoutItem);
        }
        // Default exercises (exercise id, seconds) for the first two days
        if (day > 0) {
            // The day > 0 guard keeps get(0) from failing when zero days were picked; day 1 always
            // receives these thirteen entries.
            WorkoutUtils.addExercise(36, 45, (Workout) planStore.days.get(0));
            WorkoutUtils.addExercise(35, 45, (Workout) planStore.days.get(0));
            WorkoutUtils.addExercise(39, 45, (Workout) planStore.days.get(0));
            WorkoutUtils.addExercise(66, 60, (Workout) planStore.days.get(0));
            WorkoutUtils.addExercise(65, 60, (Workout) planStore.days.get(0));
            WorkoutUtils.addExercise(79, 45, (Workout) planStore.days.get(0));
            WorkoutUtils.addExercise(80, 45, (Workout) planStore.days.get(0));
            WorkoutUtils.addExercise(63, 50, (Workout) planStore.days.get(0));
            WorkoutUtils.addExercise(37, 60, (Workout) planStore.days.get(0));
            WorkoutUtils.addExercise(88, 45, (Workout) planStore.days.get(0));
            WorkoutUtils.addExercise(89, 45, (Workout) planStore.days.get(0));
            WorkoutUtils.addExercise(70, 60, (Workout) planStore.days.get(0));
            WorkoutUtils.addExercise(71, 60, (Workout) planStore.days.get(0));
        }
        // Day 2 defaults are added only when at least two days exist, and every later day starts
        // empty.
        if (day > 1){
            WorkoutUtils.addExercise(94, 45, (Workout) planStore.days.get(1));
            WorkoutUtils.addExercise(95, 45, (Workout) planStore.days.get(1));

            WorkoutUtils.addExercise(59, 60, (Workout) planStore.days.get(1));

            WorkoutUtils.addExercise(55, 30, (Workout) planStore.days.get(1));
            WorkoutUtils.addExercise(56, 30, (Workout) planStore.days.get(1));

            WorkoutUtils.addExercise(22, 45, (Workout) planStore.days.get(1));
            WorkoutUtils.addExercise(23, 45, (Workout) planStore.days.get(1));

            WorkoutUtils.addExercise(12, 60, (Workout) planStore.days.get(1));

            WorkoutUtils.addExercise(81, 45, (Workout) planStore.days.get(1));
            WorkoutUtils.addExercise(82, 45, (Workout) planStore.days.get(1));

            WorkoutUtils.addExercise(35, 60, (Workout) planStore.days.get(1));
            WorkoutUtils.addExercise(36, 60, (Workout) planStore.days.get(1));
        }

        EditText nameInput = this.nameInput;
        // Validation runs after the plan is built, so planStore has already been replaced even
        // when the name is missing.
        if (nameInput.getText().toString().isEmpty()) {
            nameInput.setError(activity.getString(R.string.error_field_required));
        } else {
            ProgramObject programObject = new ProgramObject();
            programObject.name = nameInput.getText().toString();
            // This first plan name is overwritten after the insert, once the row id it is derived
            // from is known.
            programObject.plan = "custom_plan_1.json";
            programObject.total = daysPicker.getValue();
            programObject.image = "custom_workout.jpg";

            WorkoutDatabase database = activity.workoutDatabase;
            ContentValues contentValues = new ContentValues();
            contentValues.put("name", programObject.name);
            contentValues.put("plan", programObject.plan);
            contentValues.put("total", programObject.total);
            contentValues.put("image", programObject.image);
            contentValues.put("type", Integer.valueOf(3));
            contentValues.put("level", Integer.valueOf(0));
            // insert returns the new row id, or -1 on failure; the long is narrowed to int and
            // used as the workout id from here on.
            int rowId = (int) ((SQLiteDatabase) database.db).insert("my_workout", null, contentValues);

            // The plan name is built by joinNumber from the row id, the custom_plan_ prefix and
            // the .json suffix, giving each saved workout its own file name.
            programObject.plan = WorkoutUtils.joinNumber(rowId, "custom_plan_", ".json");
            programObject.id = rowId;

            database = activity.workoutDatabase;
            contentValues = new ContentValues();
            contentValues.put("plan", programObject.plan);
            SQLiteDatabase db = (SQLiteDatabase) database.db;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("id = ");
            stringBuilder.append(programObject.id);

            // The second write stores that file name on the same row, matched by its id.
            db.update("my_workout", contentValues, stringBuilder.toString(), null);

            // The plan built from the days above is saved under the id-based name, so the stored
            // row and the saved plan refer to the same file.
            activity.appContainer.savePlan(programObject.plan, activity.planStore.buildPlan());

            activity.pendingReload = true;

            Intent intent = new Intent(activity, CustomMyWorkoutActivity.class);

            // Progress for the new id starts at 0 before the editor opens.
            activity.preferences.setPlanProgress(rowId, 0);
            Bundle bundle = new Bundle();
            bundle.putInt("CUSTOM_ID", rowId);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.setupRecyclerView();
            // Only this branch dismisses the dialog, which is why the empty-name branch leaves it
            // on screen for correction.
            dialog.dismiss();
        }
    }
}
