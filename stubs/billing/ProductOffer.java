// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package billing;

/** A subscription offer of a product: its offer token a and its price as shown to the user. */
public final class ProductOffer {
    public final String a;
    public final String formattedPrice;

    public ProductOffer(String offerToken, String formattedPrice) {
        this.a = offerToken;
        this.formattedPrice = formattedPrice;
    }
}
