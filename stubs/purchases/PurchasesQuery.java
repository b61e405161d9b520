// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package purchases;

import query.QueryParamsBuilder;

/** A query of the purchases that the user owns, of one product type. */
public final class PurchasesQuery {
    public final String productType;

    public PurchasesQuery(QueryParamsBuilder params) {
        this.productType = params.a;
    }
}
