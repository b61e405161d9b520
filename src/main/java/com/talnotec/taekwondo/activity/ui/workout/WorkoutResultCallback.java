/*
 * Receives activity results for two screens, chosen by type. Type 0 appends the returned exercises
 * as new sets to a workout in CustomMyWorkoutActivity; any other value appends them unchanged to
 * the exercise list in PreviewActivity. Both branches act only on RESULT_OK, parse the
 * EXERCISE_LIST JSON extra with Gson, and refresh the affected adapter once after all items are
 * added. The activity passed in must match the type, since each branch casts it.
 */
package com.talnotec.taekwondo.activity.ui.workout;

import plans.WorkoutPlanStore;

import app.adapter.ExerciseAdapter2;

import com.google.gson.Gson;
import com.talnotec.taekwondo.model.ExerciseItem;
import com.talnotec.taekwondo.model.ExerciseSet;
import com.talnotec.taekwondo.model.Workout;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public final class WorkoutResultCallback implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult: 0 for CustomMyWorkoutActivity, anything else for
     * PreviewActivity.
     */
    public final int type;

    public final AppCompatActivity activity;

    public WorkoutResultCallback(AppCompatActivity appCompatActivity, int n) {
        type = n;
        activity = appCompatActivity;
    }

    @Override
    public final void onActivityResult(Object object) {
        AppCompatActivity appCompatActivity = this.activity;
        // The callback is declared without a type argument, so the result arrives as an Object and
        // is cast here.
        ActivityResult activityResult = (ActivityResult) object;
        switch (type) {
            case 0: {
                CustomMyWorkoutActivity customActivity = (CustomMyWorkoutActivity) appCompatActivity;
                // Any result but RESULT_OK, such as cancel, leaves the list
                // untouched. An OK result must carry EXERCISE_LIST as JSON in its extras.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    String json = activityResult.getData().getExtras().getString("EXERCISE_LIST");
                    for (ExerciseItem exerciseItem : (List<ExerciseItem>) new Gson()
                            .fromJson(json, new ExerciseListTypeToken().getType())) {
                        // Each parsed item becomes one set, taking its reps from restSeconds and
                        // its weight from actionTime. With three sets already in the workout, the
                        // first item gets order 3 at index 3 and the next gets order 4.
                        ExerciseSet exerciseSet = new ExerciseSet();
                        exerciseSet.reps = exerciseItem.restSeconds;
                        exerciseSet.weight = exerciseItem.actionTime;
                        WorkoutPlanStore planStore = customActivity.planStore;
                        // addGroupPosition picks which entry of planStore.days receives the sets.
                        int workoutIndex = customActivity.addGroupPosition;
                        // New sets are appended at the end of the selected workout
                        int order = exerciseSet.order = ((Workout) planStore.days.get(workoutIndex)).exerciseSets.size();
                        ((Workout) planStore.days.get(workoutIndex)).exerciseSets.add(order, exerciseSet);
                    }
                    // A single refresh after the loop covers every added set.
                    customActivity.adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                // Any type other than 0 lands here.
                PreviewActivity previewActivity = (PreviewActivity) appCompatActivity;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    String json = activityResult.getData().getExtras().getString("EXERCISE_LIST");
                    // Items are appended in their parsed form, with no conversion into sets, using
                    // PreviewActivity's own list type token.
                    List list = (List) new Gson().fromJson(json, new PreviewActivity.ExerciseListType().getType());
                    ExerciseAdapter2 previewAdapter = previewActivity.exerciseAdapter;
                    previewAdapter.exercises.addAll(list);
                    previewAdapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
