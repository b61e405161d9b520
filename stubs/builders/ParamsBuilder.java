// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package builders;

import billing.BillingFlowParams;

import java.util.List;

/**
 * Builder of purchase-flow parameters. Kind 21 (product details params): c the ProductDetails, b the
 * offer token. Kind 20 (billing flow params): c the BillingFlowExtras, b the list of product details
 * params, b() builds them.
 */
public final class ParamsBuilder {
    public final int kind;
    public Object b;
    public Object c;

    public ParamsBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    public BillingFlowParams b() {
        return new BillingFlowParams((List) b);
    }
}
