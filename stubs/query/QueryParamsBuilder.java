// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package query;

/** Parameters of a purchases query: product type a ("subs" or "inapp"). */
public final class QueryParamsBuilder {
    public String a;
}
