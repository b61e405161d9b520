// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package options;

/** Extra parameters of a purchase flow (no subscription update). */
public final class BillingFlowExtras {
    public final int kind;

    public BillingFlowExtras(int kind) {
        this.kind = kind;
    }
}
