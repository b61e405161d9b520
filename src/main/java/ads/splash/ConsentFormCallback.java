package ads.splash;

import android.util.Log;

import com.talnotec.taekwondo.activity.SplashActivity;

public final class ConsentFormCallback implements F5.c_2 {
    public final SplashActivity activity;

    public ConsentFormCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * A null error means consent was settled without a form. Ads are loaded either way; an error
     * is only logged.
     */
    public final void a(F5.i_2 consentError) {
        int code = SplashActivity.requestCode;
        if (consentError != null) {
            activity.getClass();
            Log.w("SplashActivity", consentError.a + ": " + consentError.b);
        }
        activity.loadAds();
    }
}
