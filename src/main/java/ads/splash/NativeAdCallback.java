/*
 * Publishes native ad load results into LiveData fields of the application's nativeAdStore, so
 * observers of those fields receive them. Index 0 targets nativeLanguageAd and any other index
 * targets nativeOnBoardAd. A failure publishes null, so observers get a value either way and can
 * treat null as no ad.
 */
package ads.splash;

import app.iter.NativeAdLoader;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.nativead.NativeAd;
import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.activity.SplashActivity;

public final class NativeAdCallback extends NativeAdLoader {
    public final int index;
    public final SplashActivity activity;

    public NativeAdCallback(SplashActivity activity, int index) {
        super(11);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onNativeAdFailed() {
        // LiveData.setValue must run on the main thread. The application context is cast to
        // FitnessApplication, so both callbacks depend on that application class.
        SplashActivity splashActivity = activity;
        switch (index) {
            // Failure clears the slot with null instead of leaving an older value in place.
            case 0: {
                ((MutableLiveData) ((FitnessApplication) splashActivity.getApplicationContext()).nativeAdStore.nativeLanguageAd).setValue(null);
                return;
            }
            default: {
                ((MutableLiveData) ((FitnessApplication) splashActivity.getApplicationContext()).nativeAdStore.nativeOnBoardAd).setValue(null);
                return;
            }
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        SplashActivity splashActivity = activity;
        switch (index) {
            case 0: {
                Log.d("HAHA", "loadAds nativeLanguage onNativeAdLoaded");
                ((MutableLiveData) ((FitnessApplication) splashActivity.getApplicationContext()).nativeAdStore.nativeLanguageAd).setValue(nativeAd);
                return;
            }
            default: {
                Log.d("HAHA", "nativeOnBoard1 onNativeAdLoaded");
                ((MutableLiveData) ((FitnessApplication) splashActivity.getApplicationContext()).nativeAdStore.nativeOnBoardAd).setValue(nativeAd);
                return;
            }
        }
    }
}
