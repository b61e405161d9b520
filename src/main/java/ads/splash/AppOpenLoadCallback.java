package ads.splash;

import K3.l_2;

import android.util.Log;

import com.talnotec.taekwondo.activity.SplashActivity;

/**
 * Index 0 fills appOpenMedium, index 1 fills appOpenHigh, and any other index also fills
 * appOpenHigh.
 */
public final class AppOpenLoadCallback extends M3.a_2 {

    public final int index;
    public final SplashActivity activity;

    public AppOpenLoadCallback(SplashActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(l_2 loadAdError) {
        switch (index) {
            case 0:
                Log.d("SplashActivity", "error in loading");
                // These failures share interFailCount with the interstitials, so the 3-failure
                // limit covers both ad types.
                activity.interFailCount++;
                return;
            case 1:
                Log.d("SplashActivity", "error in loading appResumeHighAd");
                activity.interFailCount++;
                return;
            // Unlike indexes 0 and 1, a failure here does not increment interFailCount.
            default:
                Log.d("SplashActivity", "error in loading appResumeMediumAd");
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (index) {
            case 0:
                M3.b_2 mAppOpenMedium  = (M3.b_2) obj;
                activity.appOpenMedium = mAppOpenMedium;
                return;
            case 1:
                M3.b_2 mAppOpenHigh = (M3.b_2) obj;
                activity.appOpenHigh = mAppOpenHigh;
                return;
            default:
                M3.b_2 mAppOpenHigh2 = (M3.b_2) obj;
                SplashActivity splashActivity = activity;
                splashActivity.appOpenHigh = mAppOpenHigh2;
                splashActivity.interFailCount++;
                return;
        }
    }
}
