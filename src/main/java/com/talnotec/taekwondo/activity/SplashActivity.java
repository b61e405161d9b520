package com.talnotec.taekwondo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.taekwondo.activity.ui.main.FitnessActivity;
import com.talnotec.taekwondo.utils.UserPreferences;

import ads.AdManager;
import ads.splash.AdCheckTask;
import ads.splash.AppOpenLoadCallback;
import ads.splash.ConsentInfoCallback;
import ads.splash.InterstitialLoadCallback;
import ads.splash.NativeAdCallback;

/**
 * The launcher: asks for ad consent, loads the splash ads and waits a bounded time for one
 * (AdCheckTask), shows it or goes on, to the language screen on a first open, else to the main
 * screen.
 */
public class SplashActivity extends AppCompatActivity {
    public int checkCount;
    public int interFailCount;
    public boolean isForeground;
    public boolean adShowing;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialAd interSplashHigh;
    public InterstitialAd interSplashMedium;
    public InterstitialAd interSplash;
    public AppOpenAd appOpenHigh;
    public AppOpenAd appOpenMedium;

    /** A shown splash ad leads on to the next screen when it closes or fails to show. */
    public final FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdShowedFullScreenContent() {
            adShowing = true;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            adShowing = false;
            goToMain();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError error) {
            adShowing = false;
            goToMain();
        }
    };

    private UserPreferences prefs;
    private boolean leaving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs = UserPreferences.getInstance(this);
        ConsentInfoCallback consent = new ConsentInfoCallback(this);
        UserMessagingPlatform.getConsentInformation(this)
                .requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(), consent, consent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onDestroy() {
        cancelChecks();
        super.onDestroy();
    }

    /**
     * Loads the three splash interstitials, the two app-open ads and, on a first open, the native
     * ads of the language and onboarding screens; then polls for the interstitials on a first
     * open, else for the app-open ads.
     */
    public void loadAds() {
        if (!prefs.shouldShowAds()) {
            goToMain();
            return;
        }
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.inter_splash_high_id), request, new InterstitialLoadCallback(this, 0));
        InterstitialAd.load(this, getString(R.string.inter_splash_medium_id), request, new InterstitialLoadCallback(this, 1));
        InterstitialAd.load(this, getString(R.string.inter_splash_id), request, new InterstitialLoadCallback(this, 2));
        AppOpenAd.load(this, getString(R.string.open_splash_high_id), request, new AppOpenLoadCallback(this, 1));
        AppOpenAd.load(this, getString(R.string.open_splash_medium_id), request, new AppOpenLoadCallback(this, 0));
        if (isFirstOpen()) {
            AdManager.getInstance().loadNativeAd(this, getString(R.string.native_high_id), getString(R.string.native_medium_id),
                    getString(R.string.native_id), new NativeAdCallback(this, 0));
            AdManager.getInstance().loadNativeAd(this, getString(R.string.native_high_id), getString(R.string.native_medium_id),
                    getString(R.string.native_id), new NativeAdCallback(this, 1));
        }
        handler.postDelayed(new AdCheckTask(this, isFirstOpen() ? 0 : 1), 1000L);
    }

    public boolean isAdReady() {
        return interSplashHigh != null || interSplashMedium != null || interSplash != null;
    }

    public void showLoadingAd() {
        findViewById(R.id.loading_ad).setVisibility(View.VISIBLE);
    }

    public void cancelChecks() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Opens the language screen on a first open (no language stored yet), else the main screen. */
    public void goToMain() {
        if (leaving) {
            return;
        }
        leaving = true;
        cancelChecks();
        prefs.setSplashShown(true);
        startActivity(new Intent(this, isFirstOpen() ? LanguageFirstOpenActivity.class : FitnessActivity.class));
        finish();
    }

    private boolean isFirstOpen() {
        return prefs.storage.getString("ST_LANGUAGE", "").isEmpty();
    }
}
