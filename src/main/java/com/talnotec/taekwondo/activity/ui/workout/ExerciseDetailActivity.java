/*
 * Shows one exercise passed in through the launching intent: its name, description, belt-level
 * image and muscle-group image in a collapsing header, plus a tabbed pager built from its video
 * path and url. onCreate first binds every required view and throws, naming the first missing one,
 * if any lookup fails. It then fills the header, logs an analytics event, and asks AdManager for
 * an interstitial and a native ad when ads are allowed. Both the system back key and the toolbar's
 * up arrow go through onBackPressed, which may hand off to an interstitial. backPressPending lets
 * onResume finish a deferred back press.
 */
package com.talnotec.taekwondo.activity.ui.workout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.iter.NativeAdLoader;

import app.ui.ExerciseDetailTask;
import app.ui.PageChangeHandler;

import ads.AdManager;

import app.adapter.ExercisePagerAdapter;

import detail.ExerciseDetailBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.model.ExerciseItem;
import com.talnotec.taekwondo.utils.UserPreferences;

import locale.LocaleUtils;

import java.util.Locale;

public class ExerciseDetailActivity extends AppCompatActivity {

    /**
     * Exercise read from the "ExerciseObject" parcelable extra in onCreate; it stays null when the
     * intent carries no extras.
     */
    public ExerciseItem exercise;
    /**
     * Holds the root layout, a nested header binding, the ad container, the tab bar and the pager.
     * The header views are reached through binding.first, the tab bar through third and the pager
     * through fourth.
     */
    public ExerciseDetailBinding binding;
    public UserPreferences preferences;

    /**
     * Asset file names indexed by exercise.level minus one: level 1 loads white_belt.png and level
     * 10 loads black_belt.png, so only levels 1 to 10 map to an image.
     */
    public final String[] beltImages = {"white_belt.png", "yellow_low_belt.png", "yellow_high_belt.png", "green_low_belt.png", "green_high_belt.png", "blue_low_belt.png", "blue_high_belt.png", "red_low_belt.png", "red_high_belt.png", "black_belt.png"};

    /**
     * When true, the next onResume clears it and completes back navigation by calling the
     * superclass onBackPressed directly, which skips the ad check in this class's override.
     */
    public Boolean backPressPending = Boolean.FALSE;

    /**
     * Requests a native ad only when the user should see ads, a network is available and the
     * native_exercise_detail placement is enabled. The three unit ids and an ExerciseDetailTask
     * are handed to AdManager. Otherwise the ad container is set to GONE so the layout keeps no
     * empty slot.
     */
    public final void loadNativeAd() {
        if (preferences.shouldShowAds() && preferences.isNetworkAvailable() && AdManager.getInstance().isEnabled("native_exercise_detail")) {
            AdManager.getInstance().loadNativeAd(this,
                    "YOUR_NATIVE_AD_UNIT_ID_1",
                    "YOUR_NATIVE_AD_UNIT_ID_2",
                    "YOUR_NATIVE_AD_UNIT_ID_3",
                    new ExerciseDetailTask(this, 1));
        } else {
            ((FrameLayout) binding.adContainer).setVisibility(View.GONE);
        }
    }

    /**
     * Keeps only the uiMode of the incoming override and copies every other field from the base
     * context's current configuration. A null override goes to the superclass unchanged.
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

    /**
     * Chooses the UI language before any resources load. A stored ST_LANGUAGE value longer than
     * two characters contributes its first two, so "pt_BR" gives "pt"; an empty or shorter value
     * falls back to the device's default language. The chosen code is passed to LocaleUtils.wrap,
     * and the result becomes the base context.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        String currentLocale = preferences.getString("ST_LANGUAGE", "");

        String language;

        if (!currentLocale.isEmpty() && currentLocale.length() > 2) {
            language = currentLocale.substring(0, 2);
        } else {
            language = Locale.getDefault().getLanguage();
        }

        Context context = LocaleUtils.wrap(newBase, language);
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(2131558435, null, false);
        // Bind the layout's views; the first missing one is reported by its resource name
        int missingId = 2131361915;
        // Each check sets missingId (or missingHeaderId inside the header) before its lookup. When
        // a lookup returns null, the thrown message therefore names exactly that view.
        bindViews:
        {
            if ((AppBarLayout) ViewBindings.findChildViewById(rootView, 2131361915) != null) {
                missingId = 2131362043;
                View header = ViewBindings.findChildViewById(rootView, 2131362043);
                if (header != null) {
                    int missingHeaderId = 2131362239;
                    ImageView beltImage = (ImageView) ViewBindings.findChildViewById(header, 2131362239);
                    if (beltImage != null) {
                        missingHeaderId = 2131362261;
                        ImageView muscleImage = (ImageView) ViewBindings.findChildViewById(header, 2131362261);
                        if (muscleImage != null) {
                            missingHeaderId = 2131362861;
                            TextView descriptionText = (TextView) ViewBindings.findChildViewById(header, 2131362861);
                            if (descriptionText != null) {
                                missingHeaderId = 2131362901;
                                TextView nameText = (TextView) ViewBindings.findChildViewById(header, 2131362901);
                                if (nameText != null) {
                                    NestedScrollView headerRoot = (NestedScrollView) header;
                                    // The header's four views form a nested binding. Through
                                    // binding.first they are exposed as first to fourth: belt
                                    // image, muscle image, description and name.
                                    ExerciseDetailBinding headerViews = new ExerciseDetailBinding(beltImage, muscleImage, descriptionText, nameText, 19);
                                    missingId = 2131362238;
                                    if ((ImageView) ViewBindings.findChildViewById(rootView, 2131362238) != null) {
                                        missingId = 2131362295;
                                        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362295);
                                        if (adContainer != null) {
                                            missingId = 2131362298;
                                            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362298) != null) {
                                                missingId = 2131362722;
                                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, 2131362722);
                                                if (tabLayout != null) {
                                                    missingId = R.id.toolbar;
                                                    if ((Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar) != null) {
                                                        missingId = 2131362783;
                                                        if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, 2131362783) != null) {
                                                            missingId = 2131362983;
                                                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, 2131362983);
                                                            if (viewPager != null) {
                                                                RelativeLayout layout = (RelativeLayout) rootView;
                                                                // The root binding is built only after every lookup
                                                                // has succeeded.
                                                                binding = new ExerciseDetailBinding(layout, headerViews, adContainer, tabLayout, viewPager, 15);
                                                                setContentView(layout);
                                                                // The toolbar becomes the action bar, so the up
                                                                // arrow enabled on the next line arrives as
                                                                // android.R.id.home in onOptionsItemSelected.
                                                                setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
                                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                                preferences = new UserPreferences(this);

                                                                // Without extras nothing is filled in, and the
                                                                // screen shows the bare layout.
                                                                Bundle extras = getIntent().getExtras();
                                                                if (extras != null) {
                                                                    // Any exception in this block is printed and stops
                                                                    // the remaining steps, leaving later parts such as
                                                                    // the ads and the pager unset. Examples are a null
                                                                    // exercise, a level outside 1 to 10, or a null
                                                                    // group.
                                                                    try {
                                                                        exercise = extras.getParcelable("ExerciseObject");
                                                                        ((TextView) ((ExerciseDetailBinding) binding.first).fourth).setText(exercise.exerciseName);
                                                                        Bundle exerciseBundle = new Bundle();
                                                                        // The analytics bundle stores the exercise's
                                                                        // restSeconds under ExerciseId, together with its
                                                                        // name.
                                                                        exerciseBundle.putInt("ExerciseId", exercise.restSeconds);
                                                                        exerciseBundle.putString("ExerciseName", exercise.exerciseName);

                                                                        FirebaseAnalytics.getInstance(this).logEvent("scr_exercise_detail", exerciseBundle);

                                                                        setTitle(exercise.exerciseName);
                                                                        ((TextView) ((ExerciseDetailBinding) binding.first).third).setText(exercise.descriptions);
                                                                        // A single centerCrop option set is shared by both
                                                                        // image loads.
                                                                        RequestOptions options = new RequestOptions();
                                                                        options.centerCrop();
                                                                        Glide.with(this)
                                                                                .load(Uri.parse("file:///android_asset/icons/belts/" + beltImages[exercise.level - 1]))
                                                                                .apply(options)
                                                                                .into((ImageView) ((ExerciseDetailBinding) binding.first).first);

                                                                        // The group name is lowercased with the root locale,
                                                                        // so the file name does not depend on the device
                                                                        // language, and spaces become underscores. "Upper
                                                                        // Back" therefore loads
                                                                        // icons/muscles/upper_back.png.
                                                                        Glide.with(this)
                                                                                .load(Uri.parse("file:///android_asset/icons/muscles/" + exercise.group.toLowerCase(Locale.ROOT).replaceAll(" ", "_") + ".png"))
                                                                                .apply(options)
                                                                                .into((ImageView) ((ExerciseDetailBinding) binding.first).second);
                                                                        // The interstitial is only requested here, under the
                                                                        // same user and network checks as the native ad but
                                                                        // with the inter_exercise_detail placement.
                                                                        // onBackPressed is where it is shown.
                                                                        if (preferences.shouldShowAds() && preferences.isNetworkAvailable() && AdManager.getInstance().isEnabled("inter_exercise_detail"))
                                                                            AdManager.getInstance().loadInterstitial(this,
                                                                                    "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                                                                                    "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
                                                                                    "YOUR_INTERSTITIAL_AD_UNIT_ID_3",
                                                                                    new NativeAdLoader(11));
                                                                        loadNativeAd();
                                                                        // The pager adapter receives the video path and url
                                                                        // before it is attached. The tab bar then takes its
                                                                        // tabs from the pager, and a PageChangeHandler
                                                                        // follows page changes.
                                                                        ExercisePagerAdapter adapter = new ExercisePagerAdapter(getSupportFragmentManager());
                                                                        adapter.videoDemo = exercise.videoPath;
                                                                        adapter.animationParam = exercise.url;
                                                                        ((ViewPager) binding.fourth).setAdapter(adapter);
                                                                        ((TabLayout) binding.third).setupWithViewPager((ViewPager) binding.fourth);
                                                                        ((ViewPager) binding.fourth).addOnPageChangeListener(new PageChangeHandler(this, 0));
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                }
                                                                // Success returns here, with or without extras;
                                                                // falling out of any check below reaches one of the
                                                                // two throws.
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached when a root-level view after the header is missing;
                                    // it leaves the block so the outer throw reports missingId.
                                    break bindViews;
                                }
                            }
                        }
                    }
                    // A missing header child is named through the header's resources, using
                    // missingHeaderId.
                    throw new NullPointerException("Missing required view with ID: ".concat(header.getResources().getResourceName(missingHeaderId)));
                }
            }
        }
        // Also reached when the app bar or the header itself is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Checks only the user's ad setting and the inter_exercise_detail placement, not the network.
     * If both pass, AdManager is asked to show the interstitial with an ExerciseDetailTask as its
     * callback; otherwise the screen goes back at once.
     */
    @Override
    public final void onBackPressed() {
        if (preferences.shouldShowAds() && AdManager.getInstance().isEnabled("inter_exercise_detail")) {
            AdManager.getInstance().showInterstitial(this, new ExerciseDetailTask(this, 0));
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resetting the flag before going back keeps a later resume from repeating it.
        if (backPressPending) {
            backPressPending = Boolean.FALSE;
            super.onBackPressed();
        }
    }

    /**
     * The up arrow goes through onBackPressed, so it gets the same interstitial handling as the
     * system back key; other items go to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
