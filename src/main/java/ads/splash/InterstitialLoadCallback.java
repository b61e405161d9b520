package ads.splash;

import K3.l_2;

import android.util.Log;

import com.talnotec.taekwondo.activity.SplashActivity;

/**
 * Load result for one of three interstitial slots: index 0 is high, 1 is medium, and any other
 * value is the plain splash slot.
 */
public final class InterstitialLoadCallback extends X3.b_2 {

    public final int index;

    public final SplashActivity activity;

    public InterstitialLoadCallback(SplashActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(l_2 loadAdError) {
        switch (index) {
            case 0:
                Log.d("SplashActivity", "LoadAds mInterSplashHigh fail " + loadAdError.b);
                // Each failure counts toward interFailCount. AdCheckTask stops polling once that
                // count reaches 3.
                activity.interFailCount++;
                return;
            case 1:
                Log.d("SplashActivity", "LoadAds mInterSplashMedium fail" + loadAdError.b);
                activity.interFailCount++;
                return;
            default:
                Log.d("SplashActivity", "LoadAds mInterSplash fail" + loadAdError.b);
                activity.interFailCount++;
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (index) {
            case 0:
                // Storing the ad makes it available to AdCheckTask, which picks high first, then
                // medium, then plain.
                activity.interSplashHigh = (X3.a_2) obj;
                Log.d("SplashActivity", "LoadAds mInterSplashHigh done");
                return;
            case 1:
                activity.interSplashMedium = (X3.a_2) obj;
                Log.d("SplashActivity", "LoadAds mInterSplashMedium done");
                return;
            default:
                activity.interSplash = (X3.a_2) obj;
                Log.d("SplashActivity", "LoadAds mInterSplash done");
                return;
        }
    }
}
