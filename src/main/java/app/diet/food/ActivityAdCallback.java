package app.diet.food;

import android.app.Activity;

import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;

import app.iter.NativeAdLoader;

/**
 * Goes on once a screen's interstitial is over: kind 2 starts PreviewActivity's workout, kind 3
 * leaves DietActivity, whose back press waited for the ad.
 */
public final class ActivityAdCallback extends NativeAdLoader {
    public final Activity activity;

    public ActivityAdCallback(Activity activity, int kind) {
        super(kind);
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        switch (type) {
            case 2:
                ((PreviewActivity) activity).startExercise();
                break;
            case 3:
                activity.finish();
                break;
        }
    }
}
