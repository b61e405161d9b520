/*
 * Ad callbacks for ExerciseDetailActivity, chosen by kind. Kind 0 finishes the activity when an ad
 * is closed. Kind 1 shows a loaded native ad in the small layout inside the binding's ad
 * container, or hides the container when the ad is null. Each callback ignores kinds it does not
 * handle.
 */
package app.ui;

import app.iter.NativeAdLoader;

import android.view.View;
import android.widget.FrameLayout;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.workout.ExerciseDetailActivity;

import ads.AdManager;

import com.google.android.gms.ads.nativead.NativeAd;

public final class ExerciseDetailTask extends NativeAdLoader {
    public final ExerciseDetailActivity activity;
    public final int kind;

    public ExerciseDetailTask(ExerciseDetailActivity exerciseDetailActivity, int kind) {
        super(11);
        this.kind = kind;
        this.activity = exerciseDetailActivity;
    }

    @Override
    public void onAdClosed() {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.kind) {
            case 1: {
                // A null ad sets the container to GONE, so it takes no space instead of showing an
                // empty frame.
                if (nativeAd != null) {
                    AdManager.getInstance().showNativeAd(this.activity, nativeAd, (int) R.layout.native_ads_small, (FrameLayout) this.activity.binding.adContainer);
                } else {
                    ((FrameLayout) this.activity.binding.adContainer).setVisibility(View.GONE);
                }
            }
        }
    }
}
