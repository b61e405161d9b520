// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** The billing library's log: zzj informs, zzk warns. */
public final class zzb {
    private zzb() {
    }

    public static void zzj(String tag, String message) {
        Log.i(tag, message);
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }
}
