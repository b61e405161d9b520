// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** The client's connection to the Play Store billing service: once bound, setup has finished. */
public final class BillingServiceConnection implements ServiceConnection {
    private final BillingClient client;
    private final BillingListener listener;

    public BillingServiceConnection(BillingClient client, BillingListener listener) {
        this.client = client;
        this.listener = listener;
    }

    /** As in the real library, the setup result reaches the listener in a later message of the main thread. */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.e().post(() -> {
            client.a = 2;
            client.l = true;
            client.j(BillingEvents.b(6));
            listener.onBillingSetupFinished(BillingResults.i);
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a = 0;
    }
}
