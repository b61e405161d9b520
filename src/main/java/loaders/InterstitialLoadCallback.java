package loaders;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talnotec.taekwondo.activity.RestTimeActivity;

/**
 * Hands a loaded interstitial to its screen: kind 7 RestTimeActivity, which shows it on leaving.
 * A failed load leaves none.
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
        ((RestTimeActivity) owner).interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        ((RestTimeActivity) owner).interstitialAd = null;
    }
}
