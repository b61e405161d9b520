/*
 * Delivers the result of one interstitial load to the screen that asked for it by writing that
 * screen's interstitialAd field, chosen by kind. Success stores the ad; failure writes null over
 * any ad stored before.
 */
package loaders;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talnotec.taekwondo.activity.RestTimeActivity;
import com.talnotec.taekwondo.activity.ui.explore.ExploreDetailActivity;
import com.talnotec.taekwondo.activity.ui.explore.ExploreFragment;
import com.talnotec.taekwondo.activity.ui.explore.HotFragment;
import com.talnotec.taekwondo.activity.ui.workout.MyWorkoutActivity;

/**
 * Hands a loaded interstitial to its screen, which shows it before opening a program or on leaving:
 * kind 0 ExploreDetailActivity, 1 ExploreFragment, 2 HotFragment, 5 MyWorkoutActivity, 7
 * RestTimeActivity. A failed load leaves none.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Object owner;
    public final int kind;

    /**
     * owner has to be an instance of the class that kind names, since setAd casts it without
     * checking.
     */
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

    /**
     * Any kind other than 0, 1, 2 or 5 falls to the default and is cast to RestTimeActivity, so a
     * mismatched owner and kind throws ClassCastException.
     */
    private void setAd(InterstitialAd ad) {
        switch (kind) {
            case 0:
                ((ExploreDetailActivity) owner).interstitialAd = ad;
                break;
            case 1:
                ((ExploreFragment) owner).interstitialAd = ad;
                break;
            case 2:
                ((HotFragment) owner).interstitialAd = ad;
                break;
            case 5:
                ((MyWorkoutActivity) owner).interstitialAd = ad;
                break;
            default:
                ((RestTimeActivity) owner).interstitialAd = ad;
                break;
        }
    }
}
