// Stand-in for Google Play Billing (com.android.billingclient 5.x), whose internals the app calls under
// project names (PremiumViewModel, SkuDetailsCallback). See billing.BillingClient: it always answers unpaid.
package billing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import details.ProductDetailsRequest;
import options.ClientOptions;
import products.SkuQueryBuilder;
import purchases.PurchasesQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * The Play Billing client. Its owner connects it by binding the Play Store billing service
 * (BillingServiceConnection sets it ready); until then every request answers SERVICE_DISCONNECTED.
 * Once ready it answers from {@link PlayStore}: products with their prices, and the purchases the
 * user owns, which are none unless a test set one. A purchase flow buys nothing: it ends with
 * USER_CANCELED, or with the product's purchase when a test set one.
 */
public final class BillingClient {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** The billing library version sent to the Play Store. */
    public final String b = "5.1.0";
    public final Context e;
    public ServiceConnection h;
    /** Whether the connected store takes purchase acknowledgements. */
    public boolean l;

    private final BillingListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingClient(ClientOptions options, Application application, BillingListener listener) {
        this.e = application;
        this.listener = listener;
    }

    /** isReady */
    public boolean a() {
        return a == 2;
    }

    /** launchBillingFlow: the outcome comes later through the listener's onPurchasesUpdated. */
    public BillingResult b(Activity activity, BillingFlowParams params) {
        if (!a()) {
            i(BillingEvents.a(2, 2, BillingResults.j));
            return BillingResults.j;
        }
        ProductDetailsParams product = (ProductDetailsParams) params.productDetailsParams.get(0);
        Purchase purchase = PlayStore.purchaseOf(product.productDetails.c);
        mainHandler.post(() -> {
            if (purchase != null) {
                listener.onPurchasesUpdated(BillingResults.i, new ArrayList<>(Collections.singletonList(purchase)));
            } else {
                listener.onPurchasesUpdated(BillingResults.USER_CANCELED, null);
            }
        });
        return BillingResults.i;
    }

    /** queryProductDetailsAsync: the listed products among those asked for. */
    public void c(ProductDetailsRequest request, ProductDetailsResponseListener detailsListener) {
        if (!a()) {
            detailsListener.onSkuDetailsResponse(BillingResults.j, new ArrayList());
            return;
        }
        ArrayList found = new ArrayList();
        for (Object item : request.products) {
            SkuQueryBuilder.Product product = (SkuQueryBuilder.Product) item;
            ProductDetails details = PlayStore.listing(product.productId, product.productType);
            if (details != null) {
                found.add(details);
            }
        }
        detailsListener.onSkuDetailsResponse(BillingResults.i, found);
    }

    /** queryPurchasesAsync: the owned purchases of the query's product type. */
    public void d(PurchasesQuery query, BillingListener purchasesListener) {
        if (!a()) {
            purchasesListener.onPurchasesResponse(BillingResults.j, new ArrayList());
            return;
        }
        purchasesListener.onPurchasesResponse(BillingResults.i, PlayStore.purchases(query.productType));
    }

    /** The handler that answers reach the app on. */
    public Handler e() {
        return mainHandler;
    }

    /** The answer to a request that could not be started. */
    public BillingResult g() {
        return a == 0 || a == 3 ? BillingResults.j : BillingResults.ERROR;
    }

    /** Runs a store request on the handler; onTimeout runs instead if it has not run in time. */
    public Future<?> h(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<?> future = new FutureTask<>(task);
        handler.post(future);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    /** Logs a failed request. */
    public void i(BillingEvents event) {
        Log.w("BillingClient", event.toString());
    }

    /** Logs a successful request. */
    public void j(BillingEvents event) {
        Log.d("BillingClient", event.toString());
    }
}
