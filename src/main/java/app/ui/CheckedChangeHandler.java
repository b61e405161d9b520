/*
 * Reacts to a switch in PreviewActivity in one of two ways chosen by kind. Kind 0 doubles every
 * exercise's actionTime when the switch is checked and halves it when it is unchecked, then
 * republishes the same list. Any other kind saves the checked state under WITH_CHAIR, reloads the
 * current day's plan with that flag and publishes its exercises.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;
import com.talnotec.taekwondo.model.ExerciseItem;

import java.util.List;

import plan.WorkoutPlan;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final PreviewActivity activity;
    public final int kind;

    public CheckedChangeHandler(PreviewActivity previewActivity, int kind) {
        this.kind = kind;
        this.activity = previewActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean fastMode) {
        switch (this.kind) {
            case 0: {
                MutableLiveData liveList = this.activity.viewModel.list;
                if (fastMode) {
                    // Items are changed in place, e.g. an actionTime of 45 becomes 90 when checked
                    // and goes back to 45 when unchecked.
                    for (int i = 0; i < ((List) liveList.getValue()).size(); i++) {
                        ((ExerciseItem) ((List) liveList.getValue()).get(i)).actionTime *= 2;
                    }
                } else {
                    for (int i = 0; i < ((List) liveList.getValue()).size(); i++) {
                        ((ExerciseItem) ((List) liveList.getValue()).get(i)).actionTime /= 2;
                    }
                }
                // Posting the same list instance again tells observers to redraw, because the
                // items were edited without replacing the list.
                liveList.postValue((List) liveList.getValue());
                return;
            }

            default: {
                PreviewActivity activity = this.activity;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefs.editor;
                editor.putBoolean("WITH_CHAIR", fastMode);
                // commit writes the preference synchronously before the plan is rebuilt from the
                // same flag.
                editor.commit();
                // The plan for the current program and day is rebuilt with the new flag and kept
                // on the activity as exerciseData before its exercises replace the shown list.
                WorkoutPlan plan = activity.planLoader.loadPlan(activity.program.plan, activity.dayIndex, fastMode);
                activity.exerciseData = plan;
                ListViewModel listViewModel = activity.viewModel;
                List exerciseList = plan.getExercises();
                listViewModel.list.postValue(exerciseList);
                return;
            }
        }
    }
}
