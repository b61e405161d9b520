// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package callbacks;

import android.util.Log;

import billing.BillingListener;
import billing.BillingResult;

import com.android.billingclient.api.Purchase;

/** Hears the store's answer to the acknowledgement of a purchase (f); it only logs it. */
public final class PurchaseCallback {
    public final int kind;
    public final BillingListener owner;
    public final Purchase purchase;

    public PurchaseCallback(int kind, BillingListener owner, Purchase purchase) {
        this.kind = kind;
        this.owner = owner;
        this.purchase = purchase;
    }

    public void f(BillingResult result) {
        Log.d("PremiumViewModel", "acknowledgePurchase " + purchase.a() + ": " + result);
    }
}
