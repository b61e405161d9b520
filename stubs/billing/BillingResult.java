// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package billing;

/** A Play Billing response: code a (BillingResponseCode) and debug message b. */
public final class BillingResult {
    public final int a;
    public final String b;

    public BillingResult(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return a + " " + b;
    }
}
