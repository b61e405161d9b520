/*
 * Shows a 30-day diet screen. It builds its view binding by hand, then counts how many of days 1
 * to 30 are stored as done. That count drives a progress bar, a days-left label and, once all 30
 * are done, a reset prompt. A three-column grid is backed by DietAdapter, and one button opens the
 * shopping list. Before the context is attached, the interface language is taken from the stored
 * ST_LANGUAGE setting. Banner and interstitial ads load only when the preference checks and the
 * AdManager flags allow them, and leaving the screen may show the interstitial instead of going
 * straight back.
 */
package com.talnotec.taekwondo.activity;

import app.diet.food.DialogOkListener;
import app.diet.food.DietAdapter;
import app.diet.food.ActivityAdCallback;

import com.google.android.gms.ads.AdRequest;

import holders.ContentBinding;

import locale.LocaleUtils;

import app.iter.NativeAdLoader;

import ads.AdManager;

import layout.DietBinding;


import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.AdListenerCallback;
import listeners.DietClickListener;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.utils.UserPreferences;

import compat.CompatActivity;
import androidx.appcompat.app.AlertDialog;

import java.util.Locale;

public class DietActivity extends CompatActivity {
    /**
     * Set once in onCreate after every required view is found; the adapter and listeners reach the
     * screen's views through it.
     */
    public DietBinding binding;
    public UserPreferences preferences;
    /**
     * Number of days stored as done, from 0 to 30, recounted each time onCreate runs.
     */
    public int doneDays;
    public DietAdapter adapter;

    /**
     * Copies the attached base context's whole configuration into the override but keeps the
     * override's own uiMode. The result is that only the day/night mode comes from the override,
     * and every other setting, such as the locale applied in attachBaseContext, comes from the
     * base context.
     */
    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // A stored value longer than two characters is cut to its first two: "en_US" becomes "en".
        // An empty value falls back to the device language, and so does a value of exactly two
        // characters such as "de", because the length test requires more than two.
        String lang = UserPreferences.getDefault(newBase).getString("ST_LANGUAGE", "");
        String langCode = Locale.getDefault().getLanguage();
        if (!lang.isEmpty() && lang.length() > 2) {
            langCode = lang.substring(0, 2);
        }
        Context context = LocaleUtils.wrap(newBase, langCode);
        super.attachBaseContext(context);
    }

    @Override
    public final void onBackPressed() {
        // Both checks must pass. In that case the interstitial is shown with ActivityAdCallback
        // kind 3, and no back navigation is done in this method. Otherwise the normal back
        // behavior runs.
        if (preferences.shouldShowAds() && AdManager.getInstance().isEnabled("inter_diet")) {
            AdManager.getInstance().showInterstitial(this, new ActivityAdCallback(this, 3));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached; the root is handed to setContentView only
        // after every required view has been found.
        View view = getLayoutInflater().inflate(2131558433, null, false);
        // Required views are looked up in turn; the id of the first missing one is reported
        int missingId = 2131361885;
        // Each lookup first sets missingId, so the throw at the end names the first view that was
        // absent. The app bar, linear layout, first button, coordinator and both toolbar views are
        // only checked for presence and are not kept in the binding.
        AdView adView = (AdView) ViewBindings.findChildViewById(view, 2131361885);
        if (adView != null) {
            missingId = 2131361915;
            if ((AppBarLayout) ViewBindings.findChildViewById(view, 2131361915) != null) {
                missingId = 2131361946;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131361946) != null) {
                    missingId = 2131361968;
                    if ((Button) ViewBindings.findChildViewById(view, 2131361968) != null) {
                        missingId = 2131361981;
                        Button button = (Button) ViewBindings.findChildViewById(view, 2131361981);
                        if (button != null) {
                            missingId = 2131362041;
                            View contentView = ViewBindings.findChildViewById(view, 2131362041);
                            if (contentView != null) {
                                // The list is looked up inside the included content view. If it is
                                // absent, the code throws right away with the list's own id
                                // instead of going through missingId.
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(contentView, 2131362571);
                                if (recyclerView == null) {
                                    String message = "Missing required view with ID: "
                                            .concat(contentView.getResources().getResourceName(2131362571));
                                    throw new NullPointerException(message);
                                }
                                // The included content view's root must be a NestedScrollView, or
                                // this cast fails.
                                NestedScrollView scrollView = (NestedScrollView) contentView;
                                ContentBinding contentBinding = new ContentBinding(recyclerView, 12);
                                missingId = 2131362050;
                                if ((CoordinatorLayout) ViewBindings.findChildViewById(view, 2131362050) != null) {
                                    missingId = 2131362238;
                                    ImageView bannerView = (ImageView) ViewBindings.findChildViewById(view, 2131362238);
                                    if (bannerView != null) {
                                        missingId = 2131362540;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362540);
                                        if (progressBar != null) {
                                            missingId = 2131362782;
                                            if ((Toolbar) ViewBindings.findChildViewById(view, 2131362782) != null) {
                                                missingId = 2131362783;
                                                if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(view, 2131362783) != null) {
                                                    missingId = 2131362909;
                                                    TextView daysLeftView = (TextView) ViewBindings.findChildViewById(view, 2131362909);
                                                    if (daysLeftView != null) {
                                                        // Reached only when every lookup succeeded; the
                                                        // inflated root must be a RelativeLayout.
                                                        RelativeLayout root = (RelativeLayout) view;
                                                        binding = new DietBinding(root, adView, button, contentBinding,
                                                                bannerView, progressBar, daysLeftView);
                                                        setContentView(root);
                                                        // The toolbar is fetched again through the activity
                                                        // after setContentView, because the presence check
                                                        // above did not keep a reference to it.
                                                        Toolbar toolbar = findViewById(R.id.toolbar);
                                                        this.setTitle(getString(2132017667));
                                                        setToolbarAsBar(toolbar);
                                                        getTopBar().setDisplayHomeAsUpEnabled(true);

                                                        preferences = new UserPreferences(this);
                                                        // Checks keys for days 1 through 30. Each one
                                                        // stored as true adds one to the count.
                                                        int countDay = 0;
                                                        // Keys run from IS_DONE_DIET1 to IS_DONE_DIET30, and
                                                        // missing keys count as not done. Gaps are allowed:
                                                        // if days 1, 2 and 5 are stored as true, the count
                                                        // is 3.
                                                        for (int i = 1; i <= 30; i++) {
                                                            String key = "IS_DONE_DIET" + i;
                                                            if (((SharedPreferences) preferences.storage).getBoolean(key, false)) {
                                                                countDay++;
                                                            }
                                                        }
                                                        doneDays = countDay;
                                                        // Glide loads the banner picture from the app's
                                                        // bundled assets into the banner image view.
                                                        com.bumptech.glide.Glide.with(getApplicationContext()).load(Uri.parse("file:///android_asset/demo/diet_banner.jpg")).into((ImageView) binding.banner);
                                                        // After this, the list is laid out as a three-column
                                                        // grid with nested scrolling turned off, so the
                                                        // outer scroll view does the scrolling. The bar's
                                                        // maximum is fixed at 30.
                                                        adapter = new DietAdapter(this);

                                                        ((RecyclerView) ((ContentBinding) binding.content).list).setLayoutManager(new GridLayoutManager(this, 3));
                                                        ((RecyclerView) ((ContentBinding) binding.content).list).setAdapter(adapter);
                                                        ((RecyclerView) ((ContentBinding) binding.content).list).setNestedScrollingEnabled(false);

                                                        ((ProgressBar) binding.progressBar).setMax(30);
                                                        ((ProgressBar) binding.progressBar).setProgress(countDay);
                                                        ((TextView) binding.daysLeftText).setText((30 - countDay) + " " + getString(2132017577));

                                                        // With countDay 12 the bar shows 12 of 30 and the
                                                        // label begins with 18. Only when the count reaches
                                                        // exactly 30 does the reset question appear:
                                                        // DialogOkListener kind 2 handles the positive
                                                        // button, and the negative button has no listener,
                                                        // so it just closes the dialog.
                                                        if (30 == countDay) {
                                                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                                            builder.setMessage("Finish!!!\nAre you want to reset?");
                                                            builder.setPositiveButton(getString(2132017702), new DialogOkListener(this, 2));
                                                            builder.setNegativeButton(getString(2132017551), null);
                                                            builder.show();
                                                        }

                                                        ((Button) binding.button).setOnClickListener(new DietClickListener(this, 5));
                                                        ((AdView) binding.adView).setVisibility(View.GONE);
                                                        // The banner starts hidden. It is requested only
                                                        // when ads should show, ads are enabled and the
                                                        // banner_food flag is on, and AdListenerCallback
                                                        // kind 12 receives its events.
                                                        if (preferences.shouldShowAds() && preferences.adsEnabled() && AdManager.getInstance().isEnabled("banner_food")) {
                                                            AdRequest request = new AdRequest.Builder().build();
                                                            ((AdView) binding.adView).loadAd(request);
                                                            ((AdView) binding.adView).setAdListener(new AdListenerCallback(this, 12));
                                                        }

                                                        // The interstitial is preloaded under the same
                                                        // inter_diet flag that onBackPressed checks before
                                                        // showing it. NativeAdLoader kind 11 receives the
                                                        // load result.
                                                        if (preferences.shouldShowAds() && preferences.adsEnabled() && AdManager.getInstance().isEnabled("inter_diet")) {
                                                            AdManager.getInstance().loadInterstitial(this, "ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000003", new NativeAdLoader(11));
                                                        }
                                                        // Returning here skips the throw below, which is
                                                        // reached only when some lookup came back null.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Finishing and restarting with the same intent rebuilds the screen whenever the user returns
     * to it, so done days are counted again from preferences and the bar and label stay current.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        finish();
        startActivity(getIntent());
    }

    /** The shopping list button (DietClickListener kind 5, ShoppingListClickListener). */
    public final void onClick() {
        // Starts ShoppingListActivity with no extras; this activity stays on the back stack.
        startActivity(new Intent(this, ShoppingListActivity.class));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it follows the same interstitial
        // check as the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
