/*
 * Receives app-open ad load results and stores each loaded ad on the splash activity, where
 * AdCheckTask picks it up. The index chooses the target field. A failure only increments
 * interFailCount, and three failures end AdCheckTask's polling early.
 */
package ads.splash;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import android.util.Log;

import com.talnotec.taekwondo.activity.SplashActivity;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final int index;
    public final SplashActivity activity;

    public AppOpenLoadCallback(SplashActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Every index increments the same counter; only the log message differs.
        switch (index) {
            case 0:
                Log.d("SplashActivity", "error in loading");
                activity.interFailCount++;
                return;
            case 1:
                Log.d("SplashActivity", "error in loading appResumeHighAd");
                activity.interFailCount++;
                return;
            // Like indexes 0 and 1, a failure here increments interFailCount.
            default:
                Log.d("SplashActivity", "error in loading appResumeMediumAd");
                activity.interFailCount++;
                return;
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        // Index 0 fills appOpenMedium, while index 1 and any other index both fill appOpenHigh. If
        // two of those loads succeed, the later one overwrites the earlier ad in that field.
        switch (index) {
            case 0:
                AppOpenAd mAppOpenMedium  = (AppOpenAd) ad;
                activity.appOpenMedium = mAppOpenMedium;
                return;
            case 1:
                AppOpenAd mAppOpenHigh = (AppOpenAd) ad;
                activity.appOpenHigh = mAppOpenHigh;
                return;
            default:
                AppOpenAd mAppOpenHigh2 = (AppOpenAd) ad;
                SplashActivity splashActivity = activity;
                splashActivity.appOpenHigh = mAppOpenHigh2;
                return;
        }
    }
}
