// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package billing;

import java.util.List;

/**
 * A product as the store lists it: id c, type ("subs" or "inapp"), title e, and either its
 * subscription offers h (subs) or its one-time offer a() (inapp); the other one is null.
 */
public final class ProductDetails {
    public final String c;
    public final String productType;
    public final String e;
    public final List h;
    private final OneTimeOffer oneTimeOffer;

    public ProductDetails(String productId, String productType, String title, List subscriptionOffers,
            OneTimeOffer oneTimeOffer) {
        this.c = productId;
        this.productType = productType;
        this.e = title;
        this.h = subscriptionOffers;
        this.oneTimeOffer = oneTimeOffer;
    }

    public OneTimeOffer a() {
        return oneTimeOffer;
    }

    /** The one-time purchase offer of an in-app product: price a as shown, offer token b. */
    public static final class OneTimeOffer {
        public final String a;
        public final String b;

        public OneTimeOffer(String formattedPrice, String offerToken) {
            this.a = formattedPrice;
            this.b = offerToken;
        }
    }
}
