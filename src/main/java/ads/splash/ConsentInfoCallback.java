/*
 * Handles the result of a consent-information update from the User Messaging Platform. On failure
 * the error is logged and ads are loaded anyway. On success, if ads can already be requested, the
 * form step is skipped by calling ConsentFormCallback directly. Otherwise UMP is asked to show the
 * form when required, and ConsentFormCallback calls loadAds after the form is dismissed.
 */
package ads.splash;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.talnotec.taekwondo.activity.SplashActivity;

public final class ConsentInfoCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public ConsentInfoCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        SplashActivity splashActivity = this.activity;
        Log.w("SplashActivity", "consent XXX ".concat(formError.getErrorCode() + ": " + formError.getMessage()));
        splashActivity.loadAds();
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        SplashActivity splashActivity = this.activity;
        ConsentFormCallback callback = new ConsentFormCallback(splashActivity);
        // canRequestAds reflects the stored consent state, so users who have already answered go
        // straight to ad loading.
        if (UserMessagingPlatform.getConsentInformation(splashActivity).canRequestAds()) {
            callback.onConsentFormDismissed(null);
            return;
        }
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(splashActivity, callback);
    }
}
