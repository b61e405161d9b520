// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package billing;

import com.android.billingclient.api.Purchase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The store behind the stand-in client: the app's product listing (ids, titles, prices) and the
 * purchases that the user owns. Nothing is bought here: the user owns nothing until a test calls
 * {@link #setPurchase}, the one way a purchase comes about.
 */
public final class PlayStore {
    private static final Map<String, ProductDetails> LISTING = new LinkedHashMap<>();
    private static final Map<String, JSONObject> OWNED = new LinkedHashMap<>();

    static {
        subscription("hazard.premium.member.monthly", "Premium member, monthly", "$1.99");
        subscription("hazard.premium.member.yearly", "Premium member, yearly", "$9.99");
        oneTime("hazard.premium.member.left.time", "Premium member, lifetime", "$19.99");
        oneTime("hazard.remove.ads", "Remove ads", "$2.99");
    }

    private PlayStore() {
    }

    private static void subscription(String id, String title, String price) {
        List offers = Collections.singletonList(new ProductOffer(id + ":base", price));
        LISTING.put(id, new ProductDetails(id, "subs", title, offers, null));
    }

    private static void oneTime(String id, String title, String price) {
        LISTING.put(id, new ProductDetails(id, "inapp", title, null, new ProductDetails.OneTimeOffer(price, id + ":once")));
    }

    /**
     * Test hook: from now on the user owns this product; purchases queries report it and a purchase
     * flow launched for it ends with it. purchaseState is the store's raw state (0 purchased,
     * 4 pending); an unacknowledged purchase waits for the app to acknowledge it.
     */
    public static synchronized Purchase setPurchase(String productId, int purchaseState, boolean acknowledged) {
        try {
            JSONObject json = new JSONObject()
                    .put("productId", productId)
                    .put("productIds", new JSONArray().put(productId))
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", purchaseState)
                    .put("purchaseToken", "token." + productId)
                    .put("acknowledged", acknowledged);
            OWNED.put(productId, json);
            return new Purchase(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Test hook: the user owns nothing again. */
    public static synchronized void clearPurchases() {
        OWNED.clear();
    }

    static ProductDetails listing(String productId, String productType) {
        ProductDetails details = LISTING.get(productId);
        return details != null && details.productType.equals(productType) ? details : null;
    }

    /** The owned purchases of one product type ("subs" or "inapp"). */
    static synchronized ArrayList<Purchase> purchases(String productType) {
        ArrayList<Purchase> purchases = new ArrayList<>();
        for (Map.Entry<String, JSONObject> owned : OWNED.entrySet()) {
            ProductDetails details = LISTING.get(owned.getKey());
            if (details != null && details.productType.equals(productType)) {
                purchases.add(purchase(owned.getValue()));
            }
        }
        return purchases;
    }

    /** The purchase of a product, or null when the user does not own it. */
    static synchronized Purchase purchaseOf(String productId) {
        JSONObject json = OWNED.get(productId);
        return json == null ? null : purchase(json);
    }

    public static synchronized BillingResult acknowledge(String purchaseToken) {
        for (JSONObject json : OWNED.values()) {
            if (json.optString("purchaseToken").equals(purchaseToken)) {
                try {
                    json.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return BillingResults.i;
            }
        }
        return new BillingResult(8, "Item not owned.");
    }

    private static Purchase purchase(JSONObject json) {
        try {
            return new Purchase(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
