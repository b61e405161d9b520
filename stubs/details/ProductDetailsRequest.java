// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package details;

import requests.ProductRequestBuilder;

import java.util.List;

/** A product details query: the products (SkuQueryBuilder.Product) whose details are asked for. */
public final class ProductDetailsRequest {
    public final List products;

    public ProductDetailsRequest(ProductRequestBuilder builder) {
        this.products = builder.products;
    }
}
