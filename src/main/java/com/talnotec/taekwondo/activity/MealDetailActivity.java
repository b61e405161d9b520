/*
 * Shows the meals for a single diet day, chosen by the DAY extra (default 1), from the meal list
 * held by the application's AppContainer. Two radio buttons choose the standard or vegetarian
 * diet. The choice is stored under STANDARD_DIET, and each change fetches the meal list again and
 * rebinds the adapter to the current day's entry. The done button, through DietClickListener kind
 * 6, records the day as done and closes the screen.
 */
package com.talnotec.taekwondo.activity;

import callbacks.AdListenerCallback;

import app.diet.food.DietAdapter;

import com.google.android.gms.ads.AdRequest;


import locale.LocaleUtils;


import data.AppContainer;

import ads.AdManager;

import listeners.DietClickListener;

import layout.MealDetailBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.model.NamedTypedList;
import com.talnotec.taekwondo.utils.UserPreferences;

import compat.CompatActivity;

import java.util.ArrayList;
import java.util.Locale;

public class MealDetailActivity extends CompatActivity implements CompoundButton.OnCheckedChangeListener {
    public MealDetailBinding binding;
    /**
     * One-based day number; entry day - 1 of meals holds its data.
     */
    public int day;
    public UserPreferences preferences;
    public AdView adView;
    public DietAdapter adapter;
    public AppContainer container;
    /**
     * Meal data from AppContainer, one entry per day and cast to NamedTypedList when read. It is
     * fetched again after each diet change.
     */
    public ArrayList meals;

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
        String lang = UserPreferences.getDefault(newBase).getString("ST_LANGUAGE", "");
        String langCode = Locale.getDefault().getLanguage();
        if (!lang.isEmpty() && lang.length() > 2) {
            langCode = lang.substring(0, 2);
        }
        Context context = LocaleUtils.wrap(newBase, langCode);
        super.attachBaseContext(context);
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only the standard button's change is handled, and its checked state is what gets stored.
        // A change on the vegetarian button alone does nothing here.
        if (button.getId() == 2131362565) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) preferences.editor;
            editor.putBoolean("STANDARD_DIET", isChecked);
            // commit writes synchronously, so the value is saved before getMealList is called on
            // the next line.
            editor.commit();
            ArrayList list = meals = container.getMealList();
            DietAdapter dietAdapter = adapter;
            // Day 3 reads index 2. A day below 1 or beyond the list's size makes get throw.
            dietAdapter.data = (NamedTypedList) list.get(day - 1);
            dietAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558449, null, false);
        // Required views are looked up in turn; the id of the first missing one is reported
        int missingId = 2131361885;
        if ((AdView) ViewBindings.findChildViewById(view, 2131361885) != null) {
            missingId = 2131362159;
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131362159);
            if (fab != null) {
                missingId = 2131362331;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362331) != null) {
                    missingId = 2131362382;
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131362382) != null) {
                        missingId = 2131362565;
                        RadioButton standardButton = (RadioButton) ViewBindings.findChildViewById(view, 2131362565);
                        if (standardButton != null) {
                            missingId = 2131362566;
                            RadioButton vegetarianButton = (RadioButton) ViewBindings.findChildViewById(view, 2131362566);
                            if (vegetarianButton != null) {
                                missingId = 2131362581;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362581);
                                if (recyclerView != null) {
                                    RelativeLayout root = (RelativeLayout) view;
                                    binding = new MealDetailBinding(root, fab, standardButton, vegetarianButton, recyclerView);
                                    setContentView(root);
                                    // A missing DAY extra falls back to day 1.
                                    day = getIntent().getIntExtra("DAY", 1);
                                    container = ((FitnessApplication) getApplicationContext()).appContainer;
                                    meals = container.getMealList();
                                    setTitle(getString(2132017576) + " " + day);
                                    preferences = new UserPreferences(this);
                                    ((RadioButton) binding.standardButton)
                                            .setChecked(((SharedPreferences) preferences.storage).getBoolean("STANDARD_DIET", true));
                                    ((RadioButton) binding.vegetarianButton)
                                            .setChecked(!((SharedPreferences) preferences.storage).getBoolean("STANDARD_DIET", true));
                                    // The standard button is checked when STANDARD_DIET is true or
                                    // unset, and the vegetarian button shows the opposite. With no
                                    // stored value, standard is chosen.
                                    NamedTypedList meal = (NamedTypedList) meals.get(day - 1);
                                    // The adapter is created with kind 2 and given this day's
                                    // entry directly, not through its constructor.
                                    DietAdapter dietAdapter = new DietAdapter(2);
                                    dietAdapter.data = meal;
                                    adapter = dietAdapter;
                                    ((RecyclerView) binding.mealList).setLayoutManager(new GridLayoutManager(this, 1));
                                    ((RecyclerView) binding.mealList).setAdapter(adapter);
                                    ((RadioButton) binding.standardButton).setOnCheckedChangeListener(this);
                                    ((RadioButton) binding.vegetarianButton).setOnCheckedChangeListener(this);
                                    ((FloatingActionButton) binding.doneButton).setOnClickListener(new DietClickListener(this, 6));
                                    // The banner is found again by id here instead of being taken
                                    // from the binding. It stays hidden unless the ad checks below
                                    // pass.
                                    adView = (AdView) findViewById(2131361885);
                                    adView.setVisibility(View.GONE);
                                    if (preferences.shouldShowAds() && preferences.adsEnabled() && AdManager.getInstance().isEnabled("banner_food")) {
                                        AdRequest request = new AdRequest.Builder().build();
                                        adView.loadAd(request);
                                        adView.setAdListener(new AdListenerCallback(this, 13));
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup came back null; missingId holds the first absent view's
        // id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /** The done button (DietClickListener kind 6, DoneClickListener): marks this day done and goes back. */
    public final void showDialogDone() {
        // setDietDone is given the one-based day as it came from the intent.
        preferences.setDietDone(day, true);
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow calls the superclass back behavior directly; this class does not override
        // onBackPressed.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        super.onBackPressed();
        return true;
    }
}
