package config;

/**
 * App-wide ad state of the running app, kept in memory only: whether an app-open ad may show when
 * the app comes back to the front, and the rating and refresh marks that screens set for it.
 */
public final class AppConfig {
    private static AppConfig instance;

    /** App-open ads on resume; switched off while a purchase or the rating prompt is in progress. */
    public boolean resumeEnabled = true;
    /** The user gave five stars and was sent to the store page this session. */
    public boolean rated;
    /** The store page was opened from the rating prompt. */
    public boolean openedStore;
    /** A settings action left the app for a while (mail, share, store, system settings). */
    public boolean pendingRefresh;

    private AppConfig() {
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }
}
