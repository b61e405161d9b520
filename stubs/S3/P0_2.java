// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package S3;

/** Parameters of a purchase acknowledgement: purchase token a. */
public final class P0_2 {
    public String a;
}
