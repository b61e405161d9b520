package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.iter.NativeAdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's ad switchboard: remote on/off flags for each ad placement, the loading of native ads
 * and of the one shared interstitial, each tried through up to three ad unit ids in turn, and the
 * showing of both.
 */
public final class AdManager {
    private static AdManager instance;

    /** The interstitial loaded by loadInterstitial and not shown yet; null when there is none. */
    private InterstitialAd interstitialAd;

    private AdManager() {
        Map<String, Object> defaults = new HashMap<>();
        for (String flag : new String[] {"app_open_resume", "app_resume", "banner", "banner_food", "banner_report",
                "enable_sync", "inter_diet", "inter_exercise_detail", "inter_home", "inter_next_exercise",
                "inter_report", "inter_splash", "inter_start", "native_exercise_detail", "native_report",
                "native_setup"}) {
            defaults.put(flag, true);
        }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Whether the remote flag of an ad placement or feature is on. */
    public boolean isEnabled(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    /** Loads a native ad from the first id; a failure moves on to the next id, then gives up. */
    public void loadNativeAd(Activity activity, String id1, String id2, String id3, NativeAdLoader callback) {
        loadNative(activity, new String[] {id1, id2, id3}, 0, callback);
    }

    private void loadNative(Activity activity, String[] ids, int index, NativeAdLoader callback) {
        new AdLoader.Builder(activity, ids[index])
                .forNativeAd(callback::onNativeAdLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        if (index + 1 < ids.length) {
                            loadNative(activity, ids, index + 1, callback);
                        } else {
                            callback.onNativeAdFailed();
                        }
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Shows a native ad in the container, laid out by the given layout (a NativeAdView at its root). */
    public static void showNativeAd(Activity activity, NativeAd nativeAd, int layoutId, FrameLayout container) {
        View adView = activity.getLayoutInflater().inflate(layoutId, container, false);
        if (adView instanceof NativeAdView) {
            ((NativeAdView) adView).setNativeAd(nativeAd);
        }
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the interstitial that showInterstitial shows next, from the first id; a failure moves
     * on to the next id, then gives up.
     */
    public void loadInterstitial(Activity activity, String id1, String id2, String id3, NativeAdLoader callback) {
        loadInterstitial(activity, new String[] {id1, id2, id3}, 0, callback);
    }

    private void loadInterstitial(Activity activity, String[] ids, int index, NativeAdLoader callback) {
        InterstitialAd.load(activity, ids[index], new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                callback.onResult(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (index + 1 < ids.length) {
                    loadInterstitial(activity, ids, index + 1, callback);
                }
            }
        });
    }

    /**
     * Shows the loaded interstitial; the callback hears when it is over. Without a loaded one the
     * callback hears it at once, so the screen goes on as after an ad.
     */
    public void showInterstitial(Activity activity, NativeAdLoader callback) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            adOver(callback);
            return;
        }
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                adOver(callback);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                adOver(callback);
            }
        });
        ad.show(activity);
    }

    private static void adOver(NativeAdLoader callback) {
        callback.onAdClosed();
        callback.navigateToMain();
    }
}
