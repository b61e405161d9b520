package com.talnotec.taekwondo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

/**
 * The user's settings and progress, kept in the app's default SharedPreferences. Callers write
 * through editor and commit it themselves; the setters here commit at once. Weight is stored in kg
 * (CURRENT_WEIGHT) and height in cm (CURRENT_HEIGHT), whatever units are shown.
 */
public class UserPreferences {
    public final SharedPreferences storage;
    public final SharedPreferences.Editor editor;
    private final Context context;

    public UserPreferences(Context context) {
        this.context = context.getApplicationContext();
        storage = PreferenceManager.getDefaultSharedPreferences(this.context);
        editor = storage.edit();
    }

    public static UserPreferences getInstance(Context context) {
        return new UserPreferences(context);
    }

    /** The default SharedPreferences, for reads before an instance exists (attachBaseContext). */
    public static SharedPreferences getDefault(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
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

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Video playback speed of the workout screens, written by the speed dialogs. */
    public float getExerciseSpeed() {
        return storage.getFloat("EXERCISE_SPEED", 1.0f);
    }

    public boolean isAutoNext() {
        return storage.getBoolean("IS_AUTO_NEXT", true);
    }

    /**
     * The background music volume from the MUSIC_VOLUME slider (0..99), on the same logarithmic
     * curve as the sound settings dialog: 90 gives 0.5, 99 gives 1.0.
     */
    public float getMusicVolume() {
        int level = storage.getInt("MUSIC_VOLUME", 90);
        return (float) (1.0 - Math.log(100 - level) / Math.log(100.0));
    }

    /** The unit weight is shown and typed in: kg when true, lbs when false. */
    public boolean isKg() {
        return storage.getBoolean("IS_KG", true);
    }

    public void setKgUnit(boolean kg) {
        editor.putBoolean("IS_KG", kg).commit();
    }

    public String getWeightUnit() {
        return isKg() ? "kg" : "lbs";
    }

    /** The unit height is shown and typed in: 0 cm, 1 ft, 2 in. */
    public int getHeightUnit() {
        return storage.getInt("HEIGHT_UNIT", 0);
    }

    public void setHeightUnit(int unit) {
        editor.putInt("HEIGHT_UNIT", unit).commit();
    }

    /** Weight in kg. */
    public float getWeight() {
        return storage.getFloat("CURRENT_WEIGHT", 65.0f);
    }

    /** Height in cm. */
    public float getHeight() {
        return storage.getFloat("CURRENT_HEIGHT", 175.0f);
    }

    /** Stores a height given in the current height unit, converted to cm. */
    public void setHeight(float height) {
        int unit = getHeightUnit();
        if (unit == 1) {
            height *= 30.48f;
        } else if (unit == 2) {
            height *= 2.54f;
        }
        editor.putFloat("CURRENT_HEIGHT", height).commit();
    }

    /** Weight in the current weight unit. */
    public float getDisplayWeight() {
        return isKg() ? getWeight() : getWeight() / 0.45359236f;
    }

    /** Height in the current height unit. */
    public float getDisplayHeight() {
        int unit = getHeightUnit();
        if (unit == 1) {
            return getHeight() / 30.48f;
        } else if (unit == 2) {
            return getHeight() / 2.54f;
        }
        return getHeight();
    }

    /** Days of the plan finished so far, which is also the index of the next day. */
    public int getPlanProgress(int planId) {
        return storage.getInt("PLAN_PROGRESS_" + planId, 0);
    }

    public void setPlanProgress(int planId, int days) {
        editor.putInt("PLAN_PROGRESS_" + planId, days).commit();
    }

    /** Whether item n of the shopping list is ticked. */
    public boolean isShoppingUnlocked(int n) {
        return storage.getBoolean("SHOPPING_OK_" + n, false);
    }

    /** Marks day n (1..30) of the diet plan done or not done. */
    public void setDietDone(int day, boolean done) {
        editor.putBoolean("IS_DONE_DIET" + day, done).commit();
    }

    public int getTargetCalories() {
        return storage.getInt("TARGET_CALORIES", 2000);
    }

    /** The chosen app language as stored by the language screen, "" before one is chosen. */
    public String getLanguage() {
        return storage.getString("ST_LANGUAGE", "");
    }

    /** Time of the last cloud backup in ms, 0 before the first. */
    public long getBackupTime() {
        return storage.getLong("BACKUP_TIME", 0L);
    }

    public void setBackupTime(long time) {
        editor.putLong("BACKUP_TIME", time).commit();
    }

    /** The Health Connect sync switch of the settings screen. */
    public void setHealthConnectEnabled(boolean enabled) {
        editor.putBoolean("SYNC_FIT", enabled).commit();
    }
}
