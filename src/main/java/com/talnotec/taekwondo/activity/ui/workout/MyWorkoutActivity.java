/*
 * Lists the user's saved workouts from WorkoutDatabase in a single-column grid. It loads banner
 * and interstitial ads when the user should see ads and a network is available. onCreate binds the
 * banner, the floating button and the list, wires the button to a ClickHandler, and builds the
 * list through setupRecyclerView. Two flags defer work to onResume: pendingAdBackPress finishes a
 * back press after an interstitial has been shown, and pendingReload rebuilds the list.
 */
package com.talnotec.taekwondo.activity.ui.workout;

import layouts.ActivityMyWorkoutBinding;

import callbacks.AdListenerCallback;
import app.ui.callbacks.ClickHandler;

import plans.WorkoutPlanStore;

import loaders.InterstitialLoadCallback;

import database.WorkoutDatabase;


import app.adapter.ProgramAdapter;

import data.AppContainer;

import decoration.GridSpacingDecoration;

import locale.LocaleUtils;

import compat.CompatActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class MyWorkoutActivity extends CompatActivity {

    public static final int selectedGroupIndex = 0;

    public ActivityMyWorkoutBinding binding;
    public WorkoutPlanStore planStore;
    public UserPreferences preferences;
    public AppContainer appContainer;
    public ProgramAdapter adapter;

    /**
     * Shared instance from WorkoutDatabase.getInstance; setupRecyclerView reads all workouts from
     * it on each call.
     */
    public WorkoutDatabase workoutDatabase;

    /**
     * When set, the next onResume rebuilds the list from WorkoutDatabase and clears the flag.
     */
    public boolean pendingReload = false;

    /**
     * When non-null, onBackPressed shows this ad instead of leaving; while it is null, back leaves
     * at once.
     */
    public InterstitialAd interstitialAd;
    /**
     * Set just before the interstitial is shown; the next onResume clears it and completes the
     * back navigation.
     */
    public boolean pendingAdBackPress = false;


    /**
     * Keeps only the incoming uiMode and takes every other field from the base context's
     * configuration; a null override passes through unchanged.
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
     * Chooses the language as in ExerciseDetailActivity, but reads the preferences through
     * UserPreferences.getDefault. A value over two characters keeps its first two, and anything
     * else uses the device default.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        SharedPreferences preferences = UserPreferences.getDefault(newBase);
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
        View rootView = getLayoutInflater().inflate(2131558451, null, false);
        // Bind the layout's views; the first missing one is reported by its resource name
        int missingId = 2131361885;
        AdView adView = (AdView) ViewBindings.findChildViewById(rootView, 2131361885);
        if (adView != null) {
            missingId = 2131362157;
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, 2131362157);
            if (fab != null) {
                missingId = 2131362583;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362583);
                if (recyclerView != null) {
                    RelativeLayout layout = (RelativeLayout) rootView;
                    binding = new ActivityMyWorkoutBinding(layout, adView, fab, recyclerView, 24);

                    setContentView(layout);

                    preferences = new UserPreferences(this);
                    planStore = new WorkoutPlanStore(1);
                    // The application object must be a FitnessApplication, or this cast throws;
                    // its shared appContainer is kept here.
                    appContainer = ((FitnessApplication) this.getApplicationContext()).appContainer;
                    workoutDatabase = WorkoutDatabase.getInstance(this);
                    ((FloatingActionButton) binding.fab).setOnClickListener(new ClickHandler(this, 9));

                    ((AdView) binding.adView).setVisibility(View.GONE);
                    // The banner starts hidden and is only loaded when ads are allowed and a
                    // network is available; its listener is attached right after the load request.
                    if (preferences.shouldShowAds() && preferences.isNetworkAvailable()) {
                        AdRequest adRequest = new AdRequest.Builder()
                                .build();
                        ((AdView) binding.adView).loadAd(adRequest);
                        ((AdView) binding.adView).setAdListener(new AdListenerCallback(this, 7));
                    }

                    // The interstitial loads under the same two conditions, using the unit id from
                    // the admob_interstitial_id string. Its load result goes to an
                    // InterstitialLoadCallback.
                    if (preferences.shouldShowAds() && preferences.isNetworkAvailable()) {
                        AdRequest adRequest = new AdRequest.Builder()
                                .build();
                        InterstitialAd.load(this, getString(R.string.admob_interstitial_id), adRequest, new InterstitialLoadCallback(this, 5));
                    }
                    // The list is built last, after workoutDatabase has been set, because
                    // setupRecyclerView reads from it.
                    setupRecyclerView();
                    return;
                }
            }
        }
        // Thrown when any of the three views is missing, naming that view by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Builds a fresh adapter on every call and fills it with the current groups from
     * WorkoutDatabase. It is called from onCreate and again for each pending reload.
     */
    public final void setupRecyclerView() {
        ProgramAdapter programAdapter = new ProgramAdapter();
        adapter = programAdapter;
        ArrayList groups = this.workoutDatabase.getAllWorkouts();
        ArrayList items = programAdapter.items;
        items.clear();
        items.addAll(groups);
        programAdapter.notifyDataSetChanged();
        // A grid with a span count of one lays the workouts out in a single column.
        adapter.payload = this;
        ((RecyclerView) binding.recyclerView).setLayoutManager(new GridLayoutManager(this, 1));
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);

        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(this);
        // A creation or a reload runs this again on the same list: the last call's spacing goes first.
        if (((RecyclerView) binding.recyclerView).getItemDecorationCount() > 0) {
            ((RecyclerView) binding.recyclerView).removeItemDecorationAt(0);
        }
        ((RecyclerView) binding.recyclerView).addItemDecoration(gridSpacingDecoration, -1);
    }

    /**
     * The deferred back press runs before the reload check. Each flag is reset before its action,
     * so a second resume does not repeat the work.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (pendingAdBackPress) {
            pendingAdBackPress = false;
            super.onBackPressed();
        }
        if (pendingReload) {
            pendingReload = false;
            setupRecyclerView();
        }
    }

    /**
     * Setting pendingAdBackPress before show lets onResume finish leaving once the full-screen ad
     * closes and this screen resumes.
     */
    @Override
    public final void onBackPressed() {
        if (interstitialAd != null) {
            pendingAdBackPress = true;
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Up from the home button takes the same ad-aware path as the system back key.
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
