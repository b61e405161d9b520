/*
 * Polls the splash activity once per second until a loaded full-screen ad can be shown. When one
 * is ready, it attaches the activity's fullScreenCallback, calls showLoadingAd and posts a
 * SplashStepTask that shows the ad 800 ms later; otherwise it calls goToMain. Index 0 handles
 * interstitials and any other index handles app-open ads. Each run increments the shared
 * checkCount. Polling stops after 10 checks, or once interFailCount, which the load callbacks
 * increment, reaches 3.
 */
package ads.splash;

import ads.AdManager;

import android.os.Handler;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import android.util.Log;

import com.talnotec.taekwondo.activity.SplashActivity;

public final class AdCheckTask implements Runnable {
    public final int index;
    public final SplashActivity activity;

    public AdCheckTask(SplashActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0: {
                SplashActivity splashActivity = activity;
                // The count is incremented before the limit test, so with no ad ready, runs 1 to 9
                // reschedule and the 10th run sees checkCount 10 and calls goToMain.
                splashActivity.checkCount++;
                Log.d("SplashActivity", "showAds check schedule! at:" + splashActivity.checkCount + " = " + splashActivity.isAdReady());
                if (splashActivity.isAdReady()) {
                    Log.d("SplashActivity", "showAds Splash ads Success!");
                    // In the background the task returns without rescheduling and without calling
                    // goToMain, so the splash screen stays where it is.
                    if (!splashActivity.isForeground) {
                        Log.d("SplashActivity", "App in background, skip show inter splash");
                        return;
                    } else if (splashActivity.isAdReady() && AdManager.getInstance().isEnabled("inter_splash")) {
                        // Candidates are tried in the order high, medium, plain, and the first
                        // non-null one wins; it maps to steps 3, 4 and 5 of SplashStepTask.
                        if (splashActivity.interSplashHigh != null) {
                            splashActivity.showLoadingAd();
                            splashActivity.interSplashHigh.setFullScreenContentCallback(splashActivity.fullScreenCallback);
                            // The callback is set and the loading view is shown before the 800 ms
                            // delay, so the ad already has its callback when SplashStepTask calls
                            // show.
                            new Handler().postDelayed(new SplashStepTask(splashActivity, 3), 800L);
                            return;
                        }
                        InterstitialAd interSplashMedium = splashActivity.interSplashMedium;
                        if (interSplashMedium != null) {
                            interSplashMedium.setFullScreenContentCallback(splashActivity.fullScreenCallback);
                            splashActivity.showLoadingAd();
                            new Handler().postDelayed(new SplashStepTask(splashActivity, 4), 800L);
                            return;
                        }
                        InterstitialAd interSplash = splashActivity.interSplash;
                        if (interSplash != null) {
                            interSplash.setFullScreenContentCallback(splashActivity.fullScreenCallback);
                            splashActivity.showLoadingAd();
                            new Handler().postDelayed(new SplashStepTask(splashActivity, 5), 800L);
                            return;
                        }
                        // isAdReady can report true while all three interstitial fields are null;
                        // in that case the app simply continues to main.
                        splashActivity.goToMain();
                        return;
                    } else {
                        splashActivity.goToMain();
                        return;
                    }
                } else if (splashActivity.checkCount < 10 && splashActivity.interFailCount < 3) {
                    // The same task instance is re-posted on the activity's handler, so checkCount
                    // keeps accumulating across attempts.
                    splashActivity.handler.postDelayed(this, 1000L);
                    return;
                } else {
                    Log.d("SplashActivity", "showAds time limit check ads! time= " + splashActivity.checkCount + " inter fail=" + splashActivity.interFailCount);
                    splashActivity.goToMain();
                    return;
                }
            }
            default: {
                SplashActivity splashActivity = activity;
                splashActivity.checkCount++;
                Log.d("SplashActivity", "showAds check open schedule! at:" + splashActivity.checkCount + " = " + splashActivity.isAdReady());
                // This branch keeps waiting while an ad is already showing or neither app-open ad
                // has loaded. isAdReady is used here only for logging.
                if (splashActivity.adShowing || (splashActivity.appOpenHigh == null && splashActivity.appOpenMedium == null)) {
                    if (splashActivity.checkCount < 10 && splashActivity.interFailCount < 3) {
                        splashActivity.handler.postDelayed(this, 1000L);
                        return;
                    } else {
                        Log.d("SplashActivity", "showAds open Splash time limit check ads! time= " + splashActivity.checkCount + " inter fail=" + splashActivity.interFailCount);
                        splashActivity.goToMain();
                        return;
                    }
                }
                Log.d("SplashActivity", "showAds Open Splash ads Success!");
                if (!splashActivity.adShowing && (splashActivity.appOpenHigh != null || splashActivity.appOpenMedium != null) && AdManager.getInstance().isEnabled("inter_splash")) {
                    // High is preferred over medium, which map to steps 6 and 7.
                    if (splashActivity.appOpenHigh != null) {
                        splashActivity.showLoadingAd();
                        splashActivity.appOpenHigh.setFullScreenContentCallback(splashActivity.fullScreenCallback);
                        new Handler().postDelayed(new SplashStepTask(splashActivity, 6), 800L);
                        return;
                    }
                    AppOpenAd appOpenMedium = splashActivity.appOpenMedium;
                    if (appOpenMedium != null) {
                        appOpenMedium.setFullScreenContentCallback(splashActivity.fullScreenCallback);
                        splashActivity.showLoadingAd();
                        new Handler().postDelayed(new SplashStepTask(splashActivity, 7), 800L);
                        return;
                    }
                    splashActivity.goToMain();
                    return;
                }
                splashActivity.goToMain();
                return;
            }
        }
    }
}
