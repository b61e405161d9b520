// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package products;

/** Builder of one product of a product details query: product id b, product type c. */
public final class SkuQueryBuilder {
    public final int kind;
    public String b;
    public String c;

    public SkuQueryBuilder(int kind) {
        this.kind = kind;
    }

    public Product a() {
        return new Product(b, c);
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }
    }
}
