// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package billing;

import java.util.ArrayList;

/** Receives the product details that BillingClient.c queried. */
public interface ProductDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, ArrayList productDetailsList);
}
