package app.iter;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Callback for the app's ad loads through AdManager. Every method does nothing unless a subclass
 * overrides it, so a plain instance serves as "no callback".
 */
public class NativeAdLoader {
    public final int type;

    public NativeAdLoader(int type) {
        this.type = type;
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onNativeAdFailed() {
    }

    /** An interstitial requested with AdManager.loadInterstitial has loaded. */
    public void onResult(InterstitialAd interstitialAd) {
    }

    /** The interstitial of AdManager.showInterstitial is over: closed, failed to show, or none was loaded. */
    public void onAdClosed() {
    }

    /** Goes on to the next screen once the interstitial is over (right after onAdClosed). */
    public void navigateToMain() {
    }
}
