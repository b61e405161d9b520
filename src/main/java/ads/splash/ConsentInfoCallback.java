package ads.splash;

import android.util.Log;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbi;
import com.google.android.gms.internal.consent_sdk.zzbj;
import com.google.android.gms.internal.consent_sdk.zzbk;
import com.google.android.gms.internal.consent_sdk.zzco;
import com.talnotec.taekwondo.activity.SplashActivity;

/**
 * Handles the result of the consent-info update. Every path ends in loadAds, either directly or
 * through ConsentFormCallback.
 */
public final class ConsentInfoCallback implements F5.f_2, F5.e_2 {
    public final SplashActivity activity;

    public ConsentInfoCallback(SplashActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override
    public void onConsentInfoUpdateFailure(F5.i_2 formError) {
        int code = SplashActivity.requestCode;
        SplashActivity splashActivity = this.activity;
        splashActivity.getClass();
        // A failed update does not block ads: the error is logged and loading continues.
        Log.w("SplashActivity", "consent XXX ".concat(formError.a + ": " + formError.b));
        splashActivity.loadAds();
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        int code = SplashActivity.requestCode;
        SplashActivity splashActivity = this.activity;
        splashActivity.getClass();
        ConsentFormCallback func = new ConsentFormCallback(splashActivity);
        // When ads can already be requested, no form is loaded and the flow continues as if there
        // were no error.
        if (zza.zza(splashActivity).zzb().canRequestAds()) {
            func.a(null);
            return;
        }
        // Otherwise the consent form is loaded, and both of its outcomes are routed to
        // ConsentFormCallback.
        final zzbk consentFormLoader = zza.zza(splashActivity).zzc();
        zzco.zza();
        consentFormLoader.zzb(new zzbi(splashActivity, func), new zzbj(func));
    }
}
