package com.talnotec.taekwondo;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Configuration;

import com.google.android.gms.ads.MobileAds;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.talnotec.taekwondo.utils.UserPreferences;

import ads.AppResumeWatcher;
import data.AppContainer;

/**
 * The Application: holds the app's data container and the ads that the splash preloads for the
 * screens that show them.
 */
public class FitnessApplication extends Application implements Configuration.Provider {
    public static int launchCount;
    public static int DEFAULT_MODE;

    public final AdStore nativeAdStore = new AdStore();
    public AppContainer appContainer;

    public static FitnessApplication getInstance(Context context) {
        return (FitnessApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        launchCount++;
        AndroidThreeTen.init(this);
        // The theme chosen in the settings (THEME) holds from the start: light, dark, else the system's.
        String theme = UserPreferences.getDefault(this).getString("THEME", "");
        if (!theme.isEmpty()) {
            AppCompatDelegate.setDefaultNightMode("light".equals(theme) ? AppCompatDelegate.MODE_NIGHT_NO
                    : "dark".equals(theme) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        appContainer = new AppContainer(this);
        MobileAds.initialize(this);
        registerActivityLifecycleCallbacks(new AppResumeWatcher());
    }

    /** WorkManager (the reminder and download workers) starts on its first use, with the default configuration. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /** Ads loaded ahead of the screens that show them; null when a load failed. */
    public static class AdStore {
        public final MutableLiveData nativeLanguageAd = new MutableLiveData();
        public final MutableLiveData nativeOnBoardAd = new MutableLiveData();
        /** The native ad of the setup wizard. */
        public final MutableLiveData adLoader = new MutableLiveData();
        /** Reset when the language screen hands over to onboarding. */
        public final MutableLiveData event = new MutableLiveData();
        /** The last load result of the workout screen's ad. */
        public final MutableLiveData loadResult = new MutableLiveData();
    }
}
