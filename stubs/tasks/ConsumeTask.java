// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package tasks;

import S3.P0_2;

import billing.BillingClient;
import billing.PlayStore;

import callbacks.PurchaseCallback;

import java.util.concurrent.Callable;

/** Acknowledges a purchase at the store (run by BillingClient.h) and hands the answer to the callback. */
public final class ConsumeTask implements Callable<Void> {
    public final BillingClient client;
    public final P0_2 params;
    public final PurchaseCallback callback;
    public final int kind;

    public ConsumeTask(BillingClient client, P0_2 params, PurchaseCallback callback, int kind) {
        this.client = client;
        this.params = params;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Void call() {
        callback.f(PlayStore.acknowledge(params.a));
        return null;
    }
}
