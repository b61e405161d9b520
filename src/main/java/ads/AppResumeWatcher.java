package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.talnotec.taekwondo.activity.SplashActivity;
import com.talnotec.taekwondo.activity.ui.LoadingActivity;
import com.talnotec.taekwondo.utils.UserPreferences;

import config.AppConfig;

/**
 * Opens the welcome-back screen (LoadingActivity, which shows an app-open ad) when the app comes
 * back to the front, while AppConfig.resumeEnabled allows it (screens switch it off around
 * purchases and the rating prompt), ads may show and the "app_resume" flag is on. The splash, which
 * shows its own ad, and the welcome-back screen itself don't count as coming back.
 */
public final class AppResumeWatcher implements Application.ActivityLifecycleCallbacks {
    /** Activities started and not stopped. */
    private int started;
    /** The app is in the background: its last started activity stopped, and not to be recreated (rotation). */
    private boolean inBackground;

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        if (inBackground && !(activity instanceof SplashActivity) && !(activity instanceof LoadingActivity)
                && AppConfig.getInstance().resumeEnabled && UserPreferences.getInstance(activity).shouldShowAds()
                && AdManager.getInstance().isEnabled("app_resume")) {
            activity.startActivity(new Intent(activity, LoadingActivity.class));
        }
        inBackground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        inBackground = started == 0 && !activity.isChangingConfigurations();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
