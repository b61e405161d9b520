// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package timing;

import billing.BillingClient;
import billing.BillingResults;

import callbacks.PurchaseCallback;

/** Runs when a store request took too long: the callback hears SERVICE_TIMEOUT. */
public final class TimeoutTask implements Runnable {
    public final int kind;
    public final BillingClient client;
    public final PurchaseCallback callback;

    public TimeoutTask(int kind, BillingClient client, PurchaseCallback callback) {
        this.kind = kind;
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.f(BillingResults.SERVICE_TIMEOUT);
    }
}
