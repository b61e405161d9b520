/*
 * Drives in-app purchases for a premium screen. The constructor binds a BillingClient to the Play
 * Store billing service. Setup completion then resets the two ownership flags, queries existing
 * subs and inapp purchases, and loads product details for two subscriptions and two one-time
 * products into the subscriptions and inAppProducts LiveData maps. The start-purchase methods read
 * those maps, so they can only launch a flow after the details have arrived. Purchase results come
 * back through onPurchasesUpdated and onPurchasesResponse, which pass purchases to
 * processPurchases and handlePurchase to set purchasedFlag and removeAdsFlag and to acknowledge
 * purchases not yet acknowledged. AppConfig.resumeEnabled is turned off before a flow and turned
 * back on afterward only when AdManager enables app_resume.
 */
package app.premium;

import callbacks.PurchaseCallback;

import options.BillingFlowExtras;
import options.ClientOptions;

import S3.P0_2;

import timing.TimeoutTask;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import builders.ParamsBuilder;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzb;
import com.talnotec.taekwondo.activity.ui.premium.PremiumActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import billing.BillingClient;
import billing.BillingResult;
import billing.BillingResults;
import billing.BillingEvents;
import billing.BillingServiceConnection;
import billing.ProductDetails;
import billing.ProductDetailsParams;
import billing.ProductOffer;
import billing.BillingListener;

import org.json.JSONObject;

import query.QueryParamsBuilder;
import products.SkuQueryBuilder;
import requests.ProductRequestBuilder;
import details.ProductDetailsRequest;
import purchases.PurchasesQuery;
import tasks.ConsumeTask;
import config.AppConfig;
import ads.AdManager;

/**
 * Acts as its own BillingListener: it is passed to the BillingClient, to the service connection
 * and to the purchase queries.
 */
public class PremiumViewModel extends AndroidViewModel implements BillingListener {

    /**
     * Unmodifiable list of the four product ids; SkuDetailsCallback references it, while the
     * queries in onBillingSetupFinished build their own id lists.
     */
    public static final List productIds;

    static {

        // ProductList is a plain ArrayList subclass; wrapping it below makes any later add call
        // throw UnsupportedOperationException.
        List skuList = new ProductList();
        skuList.add("hazard.remove.ads");
        skuList.add("hazard.premium.member.left.time");
        skuList.add("hazard.premium.member.monthly");
        skuList.add("hazard.premium.member.yearly");
        productIds = Collections.unmodifiableList(skuList);
    }

    /**
     * Created once in the constructor with this view model as listener; every billing call in this
     * class goes through it.
     */
    public final BillingClient billingClient;
    /**
     * Map from ProductDetails.c to ProductDetails for the monthly and yearly subscriptions, filled
     * by SkuDetailsCallback mode 0 and read by startPurchaseFlow; null until that query succeeds.
     */
    public final MutableLiveData subscriptions = new MutableLiveData();
    /**
     * Same kind of map for the two one-time products, filled by SkuDetailsCallback with a non-zero
     * mode and read by startPurchaseFlowFrom.
     */
    public final MutableLiveData inAppProducts = new MutableLiveData();
    /**
     * Becomes true when a purchase whose string form contains "premium" is seen; reset to false on
     * each setup completion.
     */
    public final MutableLiveData purchasedFlag;
    /**
     * Becomes true when a purchase's string form contains "hazard.remove.ads"; reset to false on
     * each setup completion.
     */
    public final MutableLiveData removeAdsFlag;
    /**
     * Only ever given the value 2 in this class.
     */
    public final MutableLiveData connectionState;


    /**
     * Builds the client and runs the connection steps inline. Every path ends by posting
     * connectionState 2 and purchasedFlag false once: either at the early return after a
     * successful bind, or at the end of the constructor.
     */
    public PremiumViewModel(Application application) {
        super(application);
        new MutableLiveData();
        this.purchasedFlag = new MutableLiveData();
        this.removeAdsFlag = new MutableLiveData();
        this.connectionState = new MutableLiveData();

        this.billingClient = new BillingClient(
                new ClientOptions(25),
                application,
                this
        );
        // Bind to the Play Store billing service unless the client is already ready
        BillingClient bc = this.billingClient;
        // If bc.a() already returns true, the whole connection block is skipped.
        if (!bc.a()) {
            Log.d("PremiumViewModel", "BillingClient: Start connection...");
            if (bc.a()) {
                zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
                bc.j(BillingEvents.b(6));
                this.onBillingSetupFinished(BillingResults.i);
            } else {
                // The branches below treat state 1 as a connection in progress and state 3 as a
                // closed client, going by their log messages. Each of those reports a failure
                // result to onBillingSetupFinished instead of binding.
                int state = bc.a;
                // Failure code handed to BillingEvents.a. It stays 1 only when the first resolved
                // service has a null serviceInfo; it becomes 41 for no matching service, 40 for a
                // wrong package or null class name, and 39 when bindService returns false.
                int errorCode = 1;
                if (state == 1) {
                    zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
                    BillingResult billingResult = BillingResults.d;
                    bc.i(BillingEvents.a(37, 6, billingResult));
                    this.onBillingSetupFinished(billingResult);
                } else if (bc.a == 3) {
                    zzb.zzk("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    BillingResult billingResult = BillingResults.j;
                    bc.i(BillingEvents.a(38, 6, billingResult));
                    this.onBillingSetupFinished(billingResult);
                } else {
                    // State moves to 1 before binding, so a second attempt during binding takes
                    // the in-progress branch; it is set back to 0 below if binding cannot start.
                    bc.a = 1;
                    zzb.zzj("BillingClient", "Starting in-app billing setup.");
                    // Stored in bc.h so that bindService below uses this same connection instance.
                    bc.h = new BillingServiceConnection(bc, this);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Looks up the services that answer the bind action inside the Play Store
                    // package; a null or empty list leads to code 41.
                    List<ResolveInfo> services = bc.e.getPackageManager().queryIntentServices(intent, 0);
                    if (services != null && !services.isEmpty()) {
                        // Only the first match is examined.
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName component = new ComponentName(packageName, className);
                                Intent explicitIntent = new Intent(intent);
                                explicitIntent.setComponent(component);
                                explicitIntent.putExtra("playBillingLibraryVersion", bc.b);
                                // Flag 1 is Context.BIND_AUTO_CREATE; a false return means the
                                // system refused the bind.
                                if (bc.e.bindService(explicitIntent, bc.h, 1)) {
                                    zzb.zzj("BillingClient", "Service was bonded successfully.");
                                    this.connectionState.postValue(2);
                                    this.purchasedFlag.postValue(Boolean.FALSE);
                                    // Returning here skips the failure reporting below, so
                                    // onBillingSetupFinished is not called from the constructor on
                                    // this path.
                                    return;
                                }
                                zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                                errorCode = 39;
                            } else {
                                zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                                errorCode = 40;
                            }
                        }
                    } else {
                        errorCode = 41;
                    }
                    // A state of 0 lets a later attempt take the binding branch again. The failure
                    // is then reported through onBillingSetupFinished, which still sends the
                    // purchase and product queries.
                    bc.a = 0;
                    zzb.zzj("BillingClient", "Billing service unavailable on device.");
                    BillingResult billingResult = BillingResults.c;
                    bc.i(BillingEvents.a(errorCode, 6, billingResult));
                    this.onBillingSetupFinished(billingResult);
                }
            }
        }

        // postValue is applied on the main thread later, so when the constructor runs there these
        // values land after any setValue calls made synchronously by onBillingSetupFinished above.
        this.connectionState.postValue(2);
        this.purchasedFlag.postValue(Boolean.FALSE);
    }

    /**
     * Sets the ownership flags from one purchase and, if it is not yet acknowledged, requests
     * acknowledgment with a PurchaseCallback receiving the outcome. It uses setValue, so it must
     * run on the main thread.
     */
    public final void handlePurchase(Purchase purchase) {

        JSONObject json = purchase.c;
        // purchaseState defaults to 1 when absent, so a purchase without that key is still
        // processed; only the value 4 skips the purchase entirely.
        if (json.optInt("purchaseState", 1) != 4) {
            // Substring test on the string form of purchase.a(). For example,
            // "hazard.premium.member.yearly" contains "premium" and sets purchasedFlag, while
            // "hazard.remove.ads" does not.
            boolean premiumFound = purchase.a().toString().contains("premium");
            if (premiumFound) {
                this.purchasedFlag.setValue(Boolean.TRUE);
            }
            boolean removeAdsFound = purchase.a().toString().contains("hazard.remove.ads");
            if (removeAdsFound) {
                this.removeAdsFlag.setValue(Boolean.TRUE);
            }
            // A missing acknowledged key counts as acknowledged, so no request is sent.
            if (!json.optBoolean("acknowledged", true)) {
                // Falls back to purchaseToken. When both keys are absent, optString yields an
                // empty string, which the TextUtils.isEmpty branch below rejects.
                String token = json.optString("token", json.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                P0_2 acknowledgeParams = new P0_2();
                acknowledgeParams.a = token;
                // The callback holds this view model and the purchase; each rejected path below
                // hands its result to it through f.
                PurchaseCallback purchasecallback = new PurchaseCallback(7, this, purchase);
                BillingClient bc = this.billingClient;

                // Checks run in order: bc.a() false, an empty token, bc.l false, then a null
                // return when scheduling the task. Each logs a distinct event code (2, 26, 27, 25)
                // through bc.i before notifying the callback.
                if (!bc.a()) {

                    BillingResult billingResult = BillingResults.j;
                    bc.i(BillingEvents.a(2, 3, billingResult));
                    purchasecallback.f(billingResult);
                } else if (TextUtils.isEmpty(acknowledgeParams.a)) {

                    zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                    BillingResult billingResult = BillingResults.g;
                    bc.i(BillingEvents.a(26, 3, billingResult));
                    purchasecallback.f(billingResult);
                } else if (!bc.l) {

                    BillingResult billingResult = BillingResults.b;
                    bc.i(BillingEvents.a(27, 3, billingResult));
                    purchasecallback.f(billingResult);
                } else if (bc.h(new ConsumeTask(bc, acknowledgeParams, purchasecallback, 7), 30000L,
                        new TimeoutTask(19, bc, purchasecallback), bc.e()) == null) {

                    BillingResult billingResult = bc.g();
                    bc.i(BillingEvents.a(25, 3, billingResult));
                    purchasecallback.f(billingResult);
                }
            }
        }
    }

    /**
     * Launches the purchase flow for a subscription id found in subscriptions. It returns quietly
     * when the map has not arrived yet, and does nothing further when the id is not in the map.
     */
    public final void startPurchaseFlow(PremiumActivity pActivity, String productDetailId) {
        BillingClient bc = this.billingClient;
        // A not-ready client is only logged; the lookup and launch still proceed.
        if (!bc.a()) {
            Log.e("PremiumViewModel", "launchBillingFlow: BillingClient is not ready");
        }
        LiveData productsDetails = this.subscriptions;
        Map productDetailsMap = (Map) productsDetails.getValue();

        if (productDetailsMap == null) {
            return;
        }
        // Turned off only after the map check passes, so a missing map leaves it unchanged;
        // onPurchasesUpdated may turn it back on.
        AppConfig.getInstance().resumeEnabled = false;
        ProductDetails product = (ProductDetails) productDetailsMap.get(productDetailId);
        if (product != null) {

            // Uses the first offer in product.h, so get(0) fails for a subscription with an empty
            // offer list.
            ProductOffer offer = (ProductOffer) product.h.get(0);
            String token = offer.a;
            ArrayList paramsList = new ArrayList();
            ParamsBuilder detailsParams = new ParamsBuilder(21, false);
            detailsParams.c = product;
            // Any token taken from product.a().b here is replaced by the first offer's token two
            // steps below, so the offer token is the one sent.
            if (product.a() != null) {
                String offerToken = product.a().b;
                if (offerToken != null) {
                    detailsParams.b = offerToken;
                }
            }

            // An empty first-offer token throws IllegalArgumentException before any flow is
            // launched.
            if (TextUtils.isEmpty(token)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            detailsParams.b = token;
            zzaa.zzc((ProductDetails) detailsParams.c, "ProductDetails is required for constructing ProductDetailsParams.");
            // product.h is non-null for any product that got this far, so the offer-token
            // requirement always applies here.
            if (((ProductDetails) detailsParams.c).h != null) {
                zzaa.zzc((String) detailsParams.b, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }
            paramsList.add(new ProductDetailsParams(detailsParams));
            // Wraps the single-entry params list together with a BillingFlowExtras; the built
            // result is passed to bc.b along with the activity.
            ParamsBuilder paramsBuilder = new ParamsBuilder(20, false);
            paramsBuilder.c = new BillingFlowExtras(24);
            paramsBuilder.b = new ArrayList(paramsList);
            int responseCode = bc.b(pActivity, paramsBuilder.b()).a;
        }
    }

    /**
     * Same launch path as startPurchaseFlow but for one-time products in inAppProducts. No offer
     * list is read, so the token comes only from product.a().b and can stay unset.
     */
    public final void startPurchaseFlowFrom(AppCompatActivity activity, String productDetailId) {
        BillingClient bc = this.billingClient;
        if (!bc.a()) {
            Log.e("PremiumViewModel", "launchBillingFlow: BillingClient is not ready");
        }

        // Unlike in startPurchaseFlow, this is turned off before the map check, so it stays off
        // even when the method returns because the map is missing.
        AppConfig.getInstance().resumeEnabled = false;

        LiveData productsDetails = this.inAppProducts;
        Map productDetailsMap = (Map) productsDetails.getValue();

        if (productDetailsMap == null) {
            return;
        }
        ProductDetails product = (ProductDetails) productDetailsMap.get(productDetailId);
        if (product != null) {
            ArrayList paramsList = new ArrayList();
            ParamsBuilder detailsParams = new ParamsBuilder(21, false);
            detailsParams.c = product;
            if (product.a() != null) {
                String offerToken = product.a().b;
                if (offerToken != null) {
                    detailsParams.b = offerToken;
                }
            }
            zzaa.zzc((ProductDetails) detailsParams.c, "ProductDetails is required for constructing ProductDetailsParams.");
            // Same guard as the subscription path, applied only when product.h is non-null.
            if (((ProductDetails) detailsParams.c).h != null) {
                zzaa.zzc((String) detailsParams.b, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }
            paramsList.add(new ProductDetailsParams(detailsParams));
            ParamsBuilder paramsBuilder = new ParamsBuilder(20, false);
            paramsBuilder.c = new BillingFlowExtras(24);
            paramsBuilder.b = new ArrayList(paramsList);
            int responseCode = bc.b(activity, paramsBuilder.b()).a;
        }
    }

    /**
     * Runs for any non-null result, success or failure. It resets both flags and sends four
     * queries: subs purchases, inapp purchases, subscription details and one-time product details.
     */
    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult == null) {
            Log.d("PremiumViewModel", "billingResult is null");
            return;
        }

        Log.d("PremiumViewModel", "onBillingSetupFinished: " + billingResult.a + " " + billingResult.b);
        BillingClient bc = this.billingClient;
        // Readiness is only logged; the queries are sent regardless.
        if (!bc.a()) {
            Log.e("PremiumViewModel", "queryPurchases: BillingClient is not ready");
        }
        // Flags go false before the queries, so only purchases found again can set them true;
        // setValue here requires the main thread.
        this.purchasedFlag.setValue(Boolean.FALSE);
        this.removeAdsFlag.setValue(Boolean.FALSE);

        // Query purchases
        Log.d("PremiumViewModel", "queryPurchases: SUBS");
        QueryParamsBuilder queryParams = new QueryParamsBuilder();
        queryParams.a = "subs";
        // This view model is the listener for both purchase queries.
        bc.d(new PurchasesQuery(queryParams), this);

        QueryParamsBuilder queryParams1 = new QueryParamsBuilder();
        queryParams1.a = "inapp";
        bc.d(new PurchasesQuery(queryParams1), this);

        Log.d("PremiumViewModel", "BillingClient: querySkuDetails...");
        // The two subscription ids are built with type "subs" and sent in one request. A mode 0
        // callback collects the results into a fresh map and publishes it to subscriptions.
        ArrayList skuList = new ArrayList();
        SkuQueryBuilder paramsBuilder = new SkuQueryBuilder(5);
        paramsBuilder.b = "hazard.premium.member.monthly";
        paramsBuilder.c = "subs";

        skuList.add(paramsBuilder.a());
        SkuQueryBuilder paramsBuilder1 = new SkuQueryBuilder(5);
        paramsBuilder1.b = "hazard.premium.member.yearly";
        paramsBuilder1.c = "subs";

        skuList.add(paramsBuilder1.a());
        ProductRequestBuilder queryParams2 = new ProductRequestBuilder(25, false);
        queryParams2.A(skuList);

        ProductDetailsRequest queryProductDetailsParams = new ProductDetailsRequest(queryParams2);
        HashMap results = new HashMap();
        bc.c(queryProductDetailsParams, new SkuDetailsCallback(this, results, 0));

        // The two one-time ids are sent in a second request with type "inapp"; the mode 1 callback
        // publishes its results to inAppProducts.
        ArrayList skuList2 = new ArrayList();
        SkuQueryBuilder paramsBuilder2 = new SkuQueryBuilder(5);
        paramsBuilder2.b = "hazard.premium.member.left.time";
        String inApp = "inapp";
        paramsBuilder2.c = inApp;

        skuList2.add(paramsBuilder2.a());

        SkuQueryBuilder paramsBuilder3 = new SkuQueryBuilder(5);
        paramsBuilder3.b = "hazard.remove.ads";
        paramsBuilder3.c = inApp;

        skuList2.add(paramsBuilder3.a());
        ProductRequestBuilder queryParams3 = new ProductRequestBuilder(25, false);
        queryParams3.A(skuList2);

        ProductDetailsRequest queryProductDetailsParams2 = new ProductDetailsRequest(queryParams3);
        HashMap results2 = new HashMap();

        bc.c(queryProductDetailsParams2, new SkuDetailsCallback(this, results2, 1));
    }

    /**
     * Handles the result of a purchase flow. Code 0 handles each returned purchase, 1 is logged as
     * a cancel, 7 shows a toast and reprocesses the list as owned purchases, and any other code
     * shows a toast naming it. For example, 3 shows "unsuccessful-BILLING_UNAVAILABLE" and 12
     * shows the default text.
     */
    public final void onPurchasesUpdated(BillingResult result, List purchases) {
        int responseCode = result.a;
        Application app;
        if (responseCode == 0) {
            // A null purchase list with code 0 is skipped.
            if(purchases != null) {
                Iterator it = purchases.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    this.handlePurchase(purchase);
                }
            }
        } else if (responseCode == 1) {
            Log.e("HAHA", "Canceled");
        } else if (responseCode != 7) {
            switch (responseCode) {
                case -2:
                    app = getApplication();
                    Toast.makeText(app, "unsuccessful-" + "FEATURE_NOT_SUPPORTED", Toast.LENGTH_SHORT).show();
                    break;
                case -1:
                    app = getApplication();
                    Toast.makeText(app, "unsuccessful-" + "SERVICE_DISCONNECTED", Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    app = getApplication();
                    Toast.makeText(app, "unsuccessful-" + "OK", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    app = getApplication();
                    Toast.makeText(app, "unsuccessful-" + "USER_CANCELED", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    app = getApplication();
                    Toast.makeText(app, "unsuccessful-" + "SERVICE_UNAVAILABLE", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    app = getApplication();
                    Toast.makeText(app, "unsuccessful-" + "BILLING_UNAVAILABLE", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    app = getApplication();
                    Toast.makeText(app, "unsuccessful-" + "ITEM_UNAVAILABLE", Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    app = getApplication();
                    Toast.makeText(app, "unsuccessful-" + "DEVELOPER_ERROR", Toast.LENGTH_SHORT).show();
                    break;
                case 6:
                    app = getApplication();
                    Toast.makeText(app, "unsuccessful-" + "ERROR", Toast.LENGTH_SHORT).show();
                    break;
                case 7:
                    app = getApplication();
                    Toast.makeText(app, "unsuccessful-" + "ITEM_ALREADY_OWNED", Toast.LENGTH_SHORT).show();
                    break;
                case 8:
                    app = getApplication();
                    Toast.makeText(app, "unsuccessful-" + "ITEM_NOT_OWNED", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    app = getApplication();
                    Toast.makeText(app, "unsuccessful-" + "Not Know??", Toast.LENGTH_SHORT).show();
                    break;
            }
        } else {
            app = getApplication();
            Toast.makeText(app, "unsuccessful-" + "ITEM_ALREADY_OWNED", Toast.LENGTH_SHORT).show();
            // processPurchases only flags or acknowledges the ids it recognizes, and does nothing
            // for a null list.
            this.processPurchases(purchases);
        }
        // Runs after every branch. resumeEnabled, turned off when a flow started, comes back only
        // if AdManager reports app_resume enabled; otherwise it stays false.
        if(AdManager.getInstance().isEnabled("app_resume")) AppConfig.getInstance().resumeEnabled = true;
    }

    /**
     * Receives purchase query results. Any non-zero code is dropped without logging, which leaves
     * the flags at the false value set during setup.
     */
    public final void onPurchasesResponse(BillingResult result, List purchases) {
        if (result.a == 0) {
            this.processPurchases(purchases);
        }
    }

    /**
     * Makes two passes over the list: the first sets flags for acknowledged purchases and sends
     * unacknowledged ones to handlePurchase, and the second only counts them for the log.
     */
    public final void processPurchases(List purchases) {
        if (purchases != null) {
            Iterator it = purchases.iterator();
            while (true) {
                String str = "PremiumViewModel";
                if (!it.hasNext()) {
                    break;
                }
                Purchase purchase = (Purchase) it.next();
                boolean premiumFound = purchase.a().toString().contains("premium");
                Purchase purchaseList = purchase;
                JSONObject json = purchaseList.c;
                // "premium" is tested first, so a purchase whose string form contains both
                // "premium" and "hazard.remove.ads" only affects purchasedFlag here.
                if (premiumFound) {
                    // Acknowledged purchases set the flag directly. Unacknowledged ones go to
                    // handlePurchase, which sets the same flag and requests acknowledgment.
                    if (json.optBoolean("acknowledged", true)) {
                        this.purchasedFlag.setValue(Boolean.TRUE);
                        Log.d(str, "premium is purchased");
                    } else {
                        this.handlePurchase(purchase);
                    }
                } else {
                    boolean removeAdsFound = purchase.a().toString().contains("hazard.remove.ads");
                    Purchase purchase1 = purchase;
                    if (removeAdsFound) {
                        JSONObject json1 = purchase1.c;
                        if (json1.optBoolean("acknowledged", true)) {
                            Log.d(str, "remove ad is purchased");
                            this.removeAdsFlag.setValue(Boolean.TRUE);
                        } else {
                            this.handlePurchase(purchase);
                        }
                    }
                }
            }
            // Counts every purchase, including ones that match neither id. A missing acknowledged
            // key counts as acknowledged, so three purchases with one false flag log
            // acknowledged=2 unacknowledged=1.
            int acknowledgedCount = 0;
            int unacknowledgedCount = 0;
            for(Purchase purchase: (List<Purchase>) purchases) {
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    unacknowledgedCount++;

                } else {
                    acknowledgedCount++;
                }
            }
            Log.d("PremiumViewModel", "logAcknowledgementStatus: acknowledged=" + acknowledgedCount + " unacknowledged=" + unacknowledgedCount);
        }
    }
}
