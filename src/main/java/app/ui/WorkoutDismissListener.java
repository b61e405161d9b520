/*
 * When a workout dialog is dismissed, calls resetRest on the fragment tagged "Rest" and refreshUi
 * on the fragment tagged "Ready", for whichever of the two is attached.
 */
package app.ui;

import android.content.DialogInterface;

import compat.CompatActivity;
import app.workout.listeners.ExerciseReadyFragment;
import com.talnotec.taekwondo.fragment.RestFragment;

import com.talnotec.taekwondo.activity.ui.workout.WorkoutActivity;

/**
 * Dismiss listener of the workout screen: type 0 expects a WorkoutActivity, and any other type does
 * nothing here. Passing the wrong activity throws ClassCastException.
 */
public final class WorkoutDismissListener implements DialogInterface.OnDismissListener {
    public final CompatActivity target;
    /**
     * Only 0 has a branch in onDismiss.
     */
    public final int type;

    /**
     * The activity is stored as a CompatActivity and narrowed only when onDismiss runs.
     */
    public WorkoutDismissListener(CompatActivity activity, int type) {
        this.type = type;
        this.target = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        CompatActivity activity = this.target;
        switch (this.type) {
            case 0:
                WorkoutActivity workoutActivity = (WorkoutActivity) activity;
                try {
                    // A fragment of another class under either tag throws ClassCastException,
                    // which the catch below absorbs.
                    RestFragment restFragment = (RestFragment) workoutActivity.fragmentManager().findFragmentByTag("Rest");
                    if (restFragment != null) {
                        restFragment.resetRest();
                    }
                    // The "Ready" lookup runs even when no "Rest" fragment was found, so the two
                    // fragments are handled independently.
                    ExerciseReadyFragment exerciseReadyFragment = (ExerciseReadyFragment) workoutActivity.fragmentManager().findFragmentByTag("Ready");
                    if (exerciseReadyFragment != null) {
                        exerciseReadyFragment.refreshUi();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
