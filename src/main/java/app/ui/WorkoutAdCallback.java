/*
 * Ad callback for WorkoutActivity whose mode, fixed at construction, decides which events it acts
 * on. Mode 0 hands each loaded interstitial to the application's nativeAdStore.loadResult, mode 1
 * finishes the activity when the ad closes, and every other combination does nothing.
 */
package app.ui;

import app.iter.NativeAdLoader;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.activity.ui.workout.WorkoutActivity;

public final class WorkoutAdCallback extends NativeAdLoader {
    public final WorkoutActivity activity;
    public final int mode;

    public WorkoutAdCallback(WorkoutActivity workoutActivity, int mode) {
        super(11);
        this.mode = mode;
        this.activity = workoutActivity;
    }

    @Override
    public void onResult(InterstitialAd result) {
        switch (this.mode) {
            case 0:
                ((FitnessApplication) this.activity.getApplicationContext()).nativeAdStore.loadResult.setValue(result);
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdClosed() {
        int i = this.mode;
        WorkoutActivity activity = this.activity;
        switch (i) {
            case 1:
                activity.finish();
                return;
            default:
                return;
        }
    }
}
