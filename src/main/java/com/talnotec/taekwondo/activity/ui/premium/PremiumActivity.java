package com.talnotec.taekwondo.activity.ui.premium;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.premium.PremiumViewModel;
import app.ui.callbacks.ClickHandler;

import billing.ProductDetails;
import billing.ProductOffer;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.utils.UserPreferences;

import java.util.Map;

import purchases.PurchasesQuery;
import query.QueryParamsBuilder;

/**
 * The premium offers: monthly and yearly subscriptions and a lifetime purchase, with the prices
 * that the store lists. A row chooses an offer, the start button buys it through PremiumViewModel,
 * the restore button asks the store again for the user's purchases, and "continue with an ad"
 * watches a rewarded ad instead. When the view model reports premium, the app's premium gate
 * (PREMIUM_MEMBER) opens and the caller gets RESULT_OK with PREMIUM_MEMBER true; a remove-ads
 * purchase turns the app's ads off (ADS_ENABLED).
 */
public class PremiumActivity extends AppCompatActivity implements View.OnClickListener {
    static final String MONTHLY = "hazard.premium.member.monthly";
    static final String YEARLY = "hazard.premium.member.yearly";
    static final String LIFETIME = "hazard.premium.member.left.time";

    public FloatingActionButton fabPremium;
    public ImageView mBanner;
    public TextView mMonthlyPrice;
    public TextView mYearlyPrice;
    public TextView mLeftTimePrice;
    public ProgressBar mPremiumProgress;
    public TextView mPremiumPrgText;
    public View lnMonthly;
    public View lnYearly;
    public View lnLifeTime;
    public ImageView imgMonthly;
    public ImageView imgYearly;
    public ImageView imgLifetime;
    public TextView tvSubscriptionManager;

    public PremiumViewModel viewModel;
    public UserPreferences prefs;
    /** The chosen offer; the yearly one until another row is tapped. */
    public String selectedProduct = YEARLY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        ButterKnife.bind(this);
        // The restore button reaches onClick through the shared dispatch (ClickHandler kind 6).
        fabPremium.setOnClickListener(new ClickHandler(this, 6));
        prefs = UserPreferences.getInstance(this);
        showSelection();

        viewModel = new ViewModelProvider(this).get(PremiumViewModel.class);
        viewModel.subscriptions.observe(this, products -> {
            mMonthlyPrice.setText(subscriptionPrice((Map) products, MONTHLY));
            mYearlyPrice.setText(subscriptionPrice((Map) products, YEARLY));
            showLoaded();
        });
        viewModel.inAppProducts.observe(this, products -> {
            ProductDetails lifetime = (ProductDetails) ((Map) products).get(LIFETIME);
            mLeftTimePrice.setText(lifetime != null ? lifetime.a().a : "");
            showLoaded();
        });
        viewModel.purchasedFlag.observe(this, purchased -> {
            if (Boolean.TRUE.equals(purchased)) {
                prefs.editor.putBoolean("PREMIUM_MEMBER", true).commit();
                setResult(RESULT_OK, new Intent().putExtra("PREMIUM_MEMBER", true));
                finish();
            }
        });
        viewModel.removeAdsFlag.observe(this, removeAds -> {
            if (Boolean.TRUE.equals(removeAds)) {
                prefs.editor.putBoolean("ADS_ENABLED", false).commit();
            }
        });
    }

    /** The five tap targets of PremiumActivity_ViewBinding and the restore button. */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ln_premium_monthly) {
            selectedProduct = MONTHLY;
            showSelection();
        } else if (id == R.id.ln_premium_yearly) {
            selectedProduct = YEARLY;
            showSelection();
        } else if (id == R.id.ln_premium_left_time) {
            selectedProduct = LIFETIME;
            showSelection();
        } else if (id == R.id.btn_premium_start) {
            if (LIFETIME.equals(selectedProduct)) {
                viewModel.startPurchaseFlowFrom(this, selectedProduct);
            } else {
                viewModel.startPurchaseFlow(this, selectedProduct);
            }
        } else if (id == R.id.txt_continue_ad) {
            continueWithAd();
        } else if (id == R.id.fab_restore) {
            restorePurchases();
        }
    }

    /** Asks the store for the user's subscriptions and one-time purchases; owned ones reach the flags. */
    public void restorePurchases() {
        for (String productType : new String[] {"subs", "inapp"}) {
            QueryParamsBuilder query = new QueryParamsBuilder();
            query.a = productType;
            viewModel.billingClient.d(new PurchasesQuery(query), viewModel);
        }
    }

    /** A watched rewarded ad lets the caller go on this once: RESULT_OK without premium. */
    public void continueWithAd() {
        RewardedAd.load(this, getString(R.string.rewarded_premium_id), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        ad.show(PremiumActivity.this, reward -> {
                            setResult(RESULT_OK, new Intent().putExtra("PREMIUM_MEMBER", false));
                            finish();
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        Toast.makeText(PremiumActivity.this, R.string.premium_no_ad, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private static String subscriptionPrice(Map products, String productId) {
        ProductDetails product = (ProductDetails) products.get(productId);
        return product != null ? ((ProductOffer) product.h.get(0)).formattedPrice : "";
    }

    private void showSelection() {
        imgMonthly.setImageResource(MONTHLY.equals(selectedProduct) ? R.drawable.ic_radio_on : R.drawable.ic_radio_off);
        imgYearly.setImageResource(YEARLY.equals(selectedProduct) ? R.drawable.ic_radio_on : R.drawable.ic_radio_off);
        imgLifetime.setImageResource(LIFETIME.equals(selectedProduct) ? R.drawable.ic_radio_on : R.drawable.ic_radio_off);
    }

    private void showLoaded() {
        mPremiumProgress.setVisibility(View.GONE);
        mPremiumPrgText.setVisibility(View.GONE);
    }
}
