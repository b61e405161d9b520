/*
 * Lists exercises from the application's AppContainer so the user can pick them. The list can be
 * narrowed by a category chosen from the menu or by a name typed into the search box. The PARENT
 * extra picks the title, and on back the selectedExercises list is returned as Gson JSON under
 * EXERCISE_LIST with an OK result. applyFilter and onQueryTextChange both refill the adapter's own
 * items list in place and then notify it.
 */
package com.talnotec.taekwondo.activity;

import callbacks.AdListenerCallback;

import com.google.android.gms.ads.AdRequest;


import sorting.SortComparator;

import app.adapter.ExerciseAdapter;

import locale.LocaleUtils;

import app.widget.ListDivider;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.activity.ui.workout.ExerciseListTypeToken;
import com.talnotec.taekwondo.model.ExerciseItem;
import com.talnotec.taekwondo.utils.UserPreferences;

import compat.CompatActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class SelectExerciseActivity extends CompatActivity implements SearchView.OnQueryTextListener {
    public UserPreferences preferences;
    public AdView adView;
    public RecyclerView recyclerView;
    public ArrayList allExercises;
    public ExerciseAdapter adapter;
    /**
     * Starts empty in onCreate; on back it is serialized into the result.
     */
    public ArrayList selectedExercises;
    public ActionBar actionBar;
    /**
     * Current filter index, from 0 to 6. It is kept so it can be applied again after a result
     * comes back.
     */
    public int selectedFilter;
    /**
     * Indexes 0 to 4 name categories. Each is matched as a case-insensitive substring of an
     * exercise's type, so one type can match several of them.
     */
    public final String[] categories = {"kick", "punch", "combo", "block", "warm"};

    // Filters below 5 select a category, any other value shows every exercise
    public final void applyFilter(int filter) {
        ArrayList list = new ArrayList<>();
        // The filter must not be negative, or categories is indexed out of range. Filter 1, for
        // example, keeps types containing "punch", so "Punch Combo" appears under both 1 and 2.
        // Sorting with SortComparator kind 7 happens only here, not in search.
        if (filter < 5) {
            for (ExerciseItem item : (ArrayList<ExerciseItem>) allExercises) {
                if (item.type.toLowerCase().contains(categories[filter].toLowerCase())) {
                    list.add(item);
                }
            }
        } else {
            list.addAll(allExercises);
        }
        Collections.sort(list, new SortComparator(7));
        ExerciseAdapter exerciseAdapter = adapter;
        ArrayList items = (ArrayList) exerciseAdapter.items;
        items.clear();
        items.addAll(list);
        exerciseAdapter.notifyDataSetChanged();
    }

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
        // Reads the default shared preferences directly. Its language rule matches the other
        // screens: "en_US" gives "en", while an empty or two-character value gives the device
        // language.
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "");
        super.attachBaseContext(LocaleUtils.wrap(newBase,
                !lang.isEmpty() && lang.length() > 2 ? lang.substring(0, 2) : Locale.getDefault().getLanguage()));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK. After an OK result for request 1111, the current filter is
        // applied again so the list is rebuilt.
        if (resultCode == -1 && requestCode == 1111) {
            intent.getExtras().getBoolean("PREMIUM_MEMBER", false);
            if (1 != 0) {
                applyFilter(selectedFilter);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The launching intent is reused to carry the result. The type token gives Gson the list's
        // generic type for serialization.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        Type type = new ExerciseListTypeToken().getType();
        bundle.putString("EXERCISE_LIST", new Gson().toJson(selectedExercises, type));
        intent.putExtras(bundle);
        setResult(-1, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558459);
        preferences = new UserPreferences(this);
        actionBar = getTopBar();
        selectedExercises = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(2131362592);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing PARENT reads as 0, which picks the first title. Without extras, no adapter
            // or exercise list is set up.
            int parent = extras.getInt("PARENT");
            if (parent == 0) {
                setTitle(getString(2132017766));
            } else {
                setTitle(getString(2132017605));
            }
            allExercises = ((FitnessApplication) getApplicationContext()).appContainer.getExerciseList();
            adapter = new ExerciseAdapter(this, parent, this);
            recyclerView.setAdapter(adapter);
            ListDivider divider = new ListDivider(this);
            // Index -1 adds the divider after any decorations already present.
            recyclerView.addItemDecoration(divider, -1);
            // Filter 6 is outside the category range, so every exercise is shown, sorted.
            selectedFilter = 6;
            applyFilter(6);
        }
        adView = (AdView) findViewById(2131361885);
        adView.setVisibility(View.GONE);
        if (preferences.shouldShowAds() && preferences.adsEnabled()) {
            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
            adView.setAdListener(new AdListenerCallback(this, 15));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689487, menu);
        SearchView searchView = (SearchView) menu.findItem(2131361877).getActionView();
        searchView.setQueryHint("Enter name to search");
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only home returns early. Each recognized filter item sets an index (the first one sets
        // 5, which shows all), the list is rebuilt, and the superclass result is returned. Unknown
        // items go straight to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case 2131362388:
                selectedFilter = 5;
                break;
            case 2131362389:
                selectedFilter = 3;
                break;
            case 2131362391:
                selectedFilter = 2;
                break;
            case 2131362392:
                selectedFilter = 0;
                break;
            case 2131362394:
                selectedFilter = 1;
                break;
            case 2131362397:
                selectedFilter = 4;
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        applyFilter(selectedFilter);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        // Searches every exercise by a case-insensitive substring of its name, ignoring the
        // selected category. An empty query matches all items, and results keep the original
        // unsorted order.
        ArrayList list = new ArrayList<>();
        for (ExerciseItem item : (ArrayList<ExerciseItem>) allExercises) {
            if (item.exerciseName.toLowerCase().contains(query.toLowerCase())) {
                list.add(item);
            }
        }
        ExerciseAdapter exerciseAdapter = adapter;
        ArrayList items = (ArrayList) exerciseAdapter.items;
        items.clear();
        items.addAll(list);
        exerciseAdapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Submitting does nothing extra, because the list is already rebuilt on each text change.
        return false;
    }
}
