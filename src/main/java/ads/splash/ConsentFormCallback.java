/*
 * Continues the splash flow after the consent form closes: any form error is only logged, and
 * loadAds is called in both cases.
 */
package ads.splash;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import com.talnotec.taekwondo.activity.SplashActivity;

public final class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity activity;

    public ConsentFormCallback(SplashActivity activity) {
        this.activity = activity;
    }

    public final void onConsentFormDismissed(FormError consentError) {
        // A null error means the form closed without a problem. ConsentInfoCallback also passes
        // null directly when no form is needed.
        if (consentError != null) {
            Log.w("SplashActivity", consentError.getErrorCode() + ": " + consentError.getMessage());
        }
        activity.loadAds();
    }
}
