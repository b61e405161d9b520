// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package billing;

/** A billing API outcome for the client's log: a failure (a) or a success (b) of an operation. */
public final class BillingEvents {
    private final String text;

    private BillingEvents(String text) {
        this.text = text;
    }

    public static BillingEvents a(int reason, int operation, BillingResult result) {
        return new BillingEvents("operation " + operation + " failed (reason " + reason + "): " + result);
    }

    public static BillingEvents b(int operation) {
        return new BillingEvents("operation " + operation + " succeeded");
    }

    @Override
    public String toString() {
        return text;
    }
}
