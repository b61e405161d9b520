/*
 * A rest screen for one day of a workout plan. It receives the plan (PLAN) and the day number
 * (DAY_NUMBER) as extras. The back button moves the stored plan progress forward and then leaves.
 * When an interstitial has been loaded, leaving first shows it, and onResume closes the screen
 * after the ad is dismissed, through the shared adShown flag.
 */
package com.talnotec.taekwondo.activity;

import loaders.InterstitialLoadCallback;

import callbacks.AdListenerCallback;

import com.google.android.gms.ads.AdRequest;


import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.model.ProgramObject;
import com.talnotec.taekwondo.utils.UserPreferences;

import compat.CompatActivity;

public class RestTimeActivity extends CompatActivity implements View.OnClickListener {
    public InterstitialAd interstitialAd;
    public AdView adView;
    public UserPreferences preferences;
    public ProgramObject plan;
    public int dayNumber;
    /**
     * Set just before the interstitial is shown and cleared in onResume, where it causes the
     * screen to close.
     */
    public boolean adShown = false;

    @Override
    public final void onBackPressed() {
        InterstitialAd ad = interstitialAd;
        if (ad != null) {
            // The screen is left in onResume once the ad is closed
            adShown = true;
            ad.show(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnRestBack) {
            // Progress only moves forward. With dayNumber 4 and stored progress 3, the value
            // becomes 5. With stored progress 7, it stays 7.
            if (dayNumber + 1 > preferences.getPlanProgress(plan.id)) {
                preferences.setPlanProgress(plan.id, dayNumber + 1);
            }
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558458);
        preferences = new UserPreferences(this);
        Bundle extras = getIntent().getExtras();
        // getExtras must be non-null; PLAN should hold a ProgramObject, and a missing DAY_NUMBER
        // reads as 0.
        plan = (ProgramObject) extras.getParcelable("PLAN");
        dayNumber = extras.getInt("DAY_NUMBER");

        findViewById(R.id.btnRestBack).setOnClickListener(this);
        adView = (AdView) findViewById(2131361885);
        adView.setVisibility(View.GONE);
        // The banner starts hidden and is requested only when ads should show and are enabled.
        // AdListenerCallback kind 14 receives its events.
        if (preferences.shouldShowAds() && preferences.adsEnabled()) {
            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
            adView.setAdListener(new AdListenerCallback(this, 14));
        }
        if (preferences.shouldShowAds() && preferences.adsEnabled()) {
            AdRequest request = new AdRequest.Builder().build();
            // InterstitialLoadCallback kind 7 receives the load result. onBackPressed shows an ad
            // only once interstitialAd is non-null and otherwise does the normal back.
            InterstitialAd.load(this, getString(2132017184), request, new InterstitialLoadCallback(this, 7));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Calling super.onBackPressed skips this class's override, so leaving after the ad does
        // not try to show it again.
        if (adShown) {
            adShown = false;
            super.onBackPressed();
        }
    }
}
