/*
 * Receives product-details query results and publishes them to one of the view model's two
 * LiveData maps. The mode chosen at construction picks the target: 0 fills subscriptions, and any
 * other value fills inAppProducts. Each instance writes into the map it was given and publishes
 * that same map, but only when the result code is 0.
 */
package app.premium;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import billing.BillingResult;
import billing.ProductDetails;
import billing.ProductDetailsResponseListener;

public final class SkuDetailsCallback implements ProductDetailsResponseListener
{
    /**
     * 0 selects subscriptions; any other value, such as the 1 used for one-time products, selects
     * inAppProducts.
     */
    public final int mode;
    public final PremiumViewModel viewModel;
    /**
     * A fresh map for each request from onBillingSetupFinished. Entries are keyed by
     * ProductDetails.c, so a repeated key keeps the last product.
     */
    public final HashMap results;

    public SkuDetailsCallback(PremiumViewModel viewModel, HashMap results, int mode)
    {
        this.mode = mode;
        this.viewModel = viewModel;
        this.results = results;
    }

    /**
     * A non-zero code leaves the LiveData at its previous value, which is null if no query has
     * succeeded; an empty list with code 0 publishes an empty map.
     */
    public final void onSkuDetailsResponse(BillingResult result, ArrayList productDetailsList)
    {
        PremiumViewModel viewModel1 = this.viewModel;
        HashMap results1 = this.results;

        switch (mode) {

            case 0: {

                List productIds = PremiumViewModel.productIds;
                if(result.a == 0) {

                    Iterator it = productDetailsList.iterator();
                    while(it.hasNext()) {

                        ProductDetails product = (ProductDetails) it.next();
                        Log.d("PremiumViewModel", "product title:" + product.e);
                        results1.put(product.c, product);
                    }

                    // setValue requires the main thread, so this callback has to be delivered
                    // there.
                    viewModel1.subscriptions.setValue(results1);
                }
                return;

            }
            default: {

                List skuList = PremiumViewModel.productIds;
                if (result.a == 0) {

                    Iterator it = productDetailsList.iterator();
                    while(it.hasNext()) {

                        ProductDetails product = (ProductDetails) it.next();
                        Log.d("PremiumViewModel", "product title:" + product.e);
                        Log.d("PremiumViewModel", "product inApp price:" + product.a().a);
                        results1.put(product.c, product);
                    }
                    viewModel1.inAppProducts.setValue(results1);
                }
                return;

            }
        }
    }
}
