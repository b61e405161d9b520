package loaders;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talnotec.taekwondo.activity.RestTimeActivity;
import com.talnotec.taekwondo.activity.ui.workout.MyWorkoutActivity;

/**
 * Hands a loaded interstitial to its screen, which shows it on leaving: kind 5 MyWorkoutActivity,
 * kind 7 RestTimeActivity. A failed load leaves none.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Object owner;
    public final int kind;

    public InterstitialLoadCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        setAd(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        setAd(null);
    }

    private void setAd(InterstitialAd ad) {
        if (kind == 5) {
            ((MyWorkoutActivity) owner).interstitialAd = ad;
        } else {
            ((RestTimeActivity) owner).interstitialAd = ad;
        }
    }
}
