package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.iter.NativeAdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's ad switchboard: remote on/off flags for each ad placement and the loading of native
 * ads, tried through up to three ad unit ids in turn.
 */
public final class AdManager {
    private static AdManager instance;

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
}
