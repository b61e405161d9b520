/*
 * Receives the result of a rewarded-ad load for PreviewActivity. Success stores the ad in the
 * activity's loadedAd field; failure shows a short toast with the error message and leaves
 * loadedAd unchanged.
 */
package app.ui;

import android.widget.Toast;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;

public final class PreviewAdCallback extends RewardedAdLoadCallback {
    public final PreviewActivity activity;

    public PreviewAdCallback(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Toast.makeText(this.activity, "Can not load video, error: " + adError.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        this.activity.loadedAd = ad;
    }
}
