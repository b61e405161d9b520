package ads.splash;

import app.iter.NativeAdLoader;

import android.util.Log;

import androidx.lifecycle.H_2;

import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.activity.SplashActivity;

/**
 * Native ad result for the language screen (index 0) or onboarding (any other index).
 */
public final class NativeAdCallback extends NativeAdLoader {
    public final int index;
    public final SplashActivity activity;

    public NativeAdCallback(SplashActivity activity, int i) {
        super(11);
        this.index = i;
        this.activity = activity;
    }

    /**
     * A failure passes null to the same holder that a loaded ad would go to, so that holder
     * receives a value on both outcomes.
     */
    @Override
    public final void onNativeAdFailed() {
        SplashActivity splashActivity = activity;
        switch (index) {
            case 0: {
                int count = FitnessApplication.launchCount;
                ((H_2) ((FitnessApplication) splashActivity.getApplicationContext()).nativeAdStore.nativeLanguageAd).i(null);
                return;
            }
            default: {
                int count = FitnessApplication.launchCount;
                ((H_2) ((FitnessApplication) splashActivity.getApplicationContext()).nativeAdStore.nativeOnBoardAd).i(null);
                return;
            }
        }
    }

    @Override
    public final void onNativeAdLoaded(b4.f_2 unifiedNativeAd) {
        SplashActivity splashActivity = activity;
        switch (index) {
            case 0: {
                // Index 0 stores the ad in nativeLanguageAd; every other index stores it in
                // nativeOnBoardAd.
                Log.d("HAHA", "loadAds nativeLanguage onNativeAdLoaded");
                int count = FitnessApplication.launchCount;
                ((H_2) ((FitnessApplication) splashActivity.getApplicationContext()).nativeAdStore.nativeLanguageAd).i(unifiedNativeAd);
                return;
            }
            default: {
                Log.d("HAHA", "nativeOnBoard1 onNativeAdLoaded");
                int count = FitnessApplication.launchCount;
                ((H_2) ((FitnessApplication) splashActivity.getApplicationContext()).nativeAdStore.nativeOnBoardAd).i(unifiedNativeAd);
                return;
            }
        }
    }
}
