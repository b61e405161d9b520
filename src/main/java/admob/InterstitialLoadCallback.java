package admob;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talnotec.taekwondo.activity.ui.workout.MyWorkoutActivity;

/** Interstitial load callback; kind 5 keeps the loaded ad in MyWorkoutActivity.interstitialAd. */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Object owner;
    public final int kind;

    public InterstitialLoadCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        if (kind == 5) {
            ((MyWorkoutActivity) owner).interstitialAd = ad;
        }
    }
}
