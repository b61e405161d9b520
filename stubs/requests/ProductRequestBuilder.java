// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package requests;

import java.util.List;

/** Builder of a product details query: A sets its products (SkuQueryBuilder.Product). */
public final class ProductRequestBuilder {
    public final int kind;
    public List products;

    public ProductRequestBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    public void A(List productList) {
        this.products = productList;
    }
}
