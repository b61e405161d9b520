/*
 * Runs one deferred step of the splash flow, chosen by index. Indexes 0 to 2 go straight to the
 * main screen, and 3 to 5 show the high, medium or plain interstitial. Index 6 shows the high
 * app-open ad and any higher index shows the medium one. AdCheckTask posts steps 3 to 7 800 ms
 * after showLoadingAd, with the full-screen callback already attached. Every show step calls
 * cancelChecks before showing.
 */
package ads.splash;

import com.talnotec.taekwondo.activity.SplashActivity;

public final class SplashStepTask implements Runnable {
    public final int index;
    public final SplashActivity activity;

    public SplashStepTask(SplashActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = activity;
        switch (index) {
            case 0: {
                splashActivity.goToMain();
                return;
            }
            case 1: {
                splashActivity.goToMain();
                return;
            }
            case 2: {
                splashActivity.goToMain();
                return;
            }
            case 3: {
                splashActivity.cancelChecks();
                // Interstitials are shown only while the activity is in the foreground. Otherwise
                // the step returns after cancelling checks, with neither a show nor a goToMain.
                if (splashActivity.isForeground) {
                    // The field is read when the step runs, so it relies on still holding the ad
                    // that AdCheckTask found non-null 800 ms earlier.
                    splashActivity.interSplashHigh.show(splashActivity);
                    return;
                }
                return;
            }
            case 4: {
                splashActivity.cancelChecks();
                if (splashActivity.isForeground) {
                    splashActivity.interSplashMedium.show(splashActivity);
                    return;
                }
                return;
            }
            case 5: {
                splashActivity.cancelChecks();
                if (splashActivity.isForeground) {
                    splashActivity.interSplash.show(splashActivity);
                    return;
                }
                return;
            }
            // The app-open steps show without checking isForeground.
            case 6: {
                splashActivity.cancelChecks();
                splashActivity.appOpenHigh.show(splashActivity);
                return;
            }
            default: {
                splashActivity.cancelChecks();
                splashActivity.appOpenMedium.show(splashActivity);
                return;
            }
        }
    }
}
