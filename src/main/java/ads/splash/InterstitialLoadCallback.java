/*
 * Receives interstitial load results for the splash screen. Indexes 0 and 1 write to
 * interSplashHigh and interSplashMedium, and any other index writes to interSplash. AdCheckTask
 * tries these three fields in that order. Every failure increments interFailCount, and three
 * failures end AdCheckTask's polling early.
 */
package ads.splash;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.util.Log;

import com.talnotec.taekwondo.activity.SplashActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final int index;

    public final SplashActivity activity;

    public InterstitialLoadCallback(SplashActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Failures at every level count toward the same limit, so three failed loads in any mix
        // stop the splash polling.
        switch (index) {
            case 0:
                Log.d("SplashActivity", "LoadAds mInterSplashHigh fail " + loadAdError.getMessage());
                activity.interFailCount++;
                return;
            case 1:
                Log.d("SplashActivity", "LoadAds mInterSplashMedium fail" + loadAdError.getMessage());
                activity.interFailCount++;
                return;
            default:
                Log.d("SplashActivity", "LoadAds mInterSplash fail" + loadAdError.getMessage());
                activity.interFailCount++;
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // A loaded ad is only stored here, never shown. AdCheckTask notices it on its next
        // one-second check, so display can lag the load by up to a second plus the 800 ms step
        // delay.
        switch (index) {
            case 0:
                activity.interSplashHigh = (InterstitialAd) ad;
                Log.d("SplashActivity", "LoadAds mInterSplashHigh done");
                return;
            case 1:
                activity.interSplashMedium = (InterstitialAd) ad;
                Log.d("SplashActivity", "LoadAds mInterSplashMedium done");
                return;
            default:
                activity.interSplash = (InterstitialAd) ad;
                Log.d("SplashActivity", "LoadAds mInterSplash done");
                return;
        }
    }
}
