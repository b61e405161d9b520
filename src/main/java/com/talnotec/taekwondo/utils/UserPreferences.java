package com.talnotec.taekwondo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The user's settings and progress, kept in the app's default SharedPreferences. Callers write
 * through editor and commit it themselves.
 */
public class UserPreferences {
    public final SharedPreferences storage;
    public final SharedPreferences.Editor editor;

    public UserPreferences(Context context) {
        storage = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        editor = storage.edit();
    }

    public static UserPreferences getInstance(Context context) {
        return new UserPreferences(context);
    }

    public boolean isPremiumMember() {
        return storage.getBoolean("PREMIUM_MEMBER", false);
    }

    /** Ads are on until the remove-ads purchase turns them off. */
    public boolean adsEnabled() {
        return storage.getBoolean("ADS_ENABLED", true);
    }

    public boolean shouldShowAds() {
        return !isPremiumMember() && adsEnabled();
    }

    /** Whether the splash has run its course once, so that the other screens may show interstitials. */
    public boolean isSplashShown() {
        return storage.getBoolean("IS_SPLASH_SHOWN", false);
    }

    public void setSplashShown(boolean shown) {
        editor.putBoolean("IS_SPLASH_SHOWN", shown).commit();
    }
}
