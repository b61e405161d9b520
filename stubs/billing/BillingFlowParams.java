// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package billing;

import java.util.List;

/** The parameters of a purchase flow (ParamsBuilder 20): the products to buy. */
public final class BillingFlowParams {
    public final List productDetailsParams;

    public BillingFlowParams(List productDetailsParams) {
        this.productDetailsParams = productDetailsParams;
    }
}
