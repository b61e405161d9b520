// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package billing;

import builders.ParamsBuilder;

/** One product of a purchase flow: the product and the offer token that the user buys. */
public final class ProductDetailsParams {
    public final ProductDetails productDetails;
    public final String offerToken;

    public ProductDetailsParams(ParamsBuilder builder) {
        this.productDetails = (ProductDetails) builder.c;
        this.offerToken = (String) builder.b;
    }
}
