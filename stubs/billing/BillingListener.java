// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package billing;

import java.util.List;

/** What the billing client reports to its owner: setup, purchases queried, purchases updated by a flow. */
public interface BillingListener {
    void onBillingSetupFinished(BillingResult result);

    void onPurchasesResponse(BillingResult result, List purchases);

    void onPurchasesUpdated(BillingResult result, List purchases);
}
