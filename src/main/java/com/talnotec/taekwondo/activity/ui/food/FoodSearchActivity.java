/*
 * Hosts three fragments in one container and switches between them with tabs by showing one and
 * hiding the others, so each keeps its state. All three share this activity's FavoriteViewModel.
 * The snackbar's Done action sends back whatever selectedFoods holds at that moment.
 */
package com.talnotec.taekwondo.activity.ui.food;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.talnotec.taekwondo.R;

import app.diet.food.FavoriteFoodFragment;
import app.diet.food.FavoriteViewModel;
import app.diet.food.FoodFavoritesFragment;
import app.diet.food.FoodSearchFragment;
import app.ui.callbacks.LiveDataObserver;
import compat.CompatActivity;

/**
 * Picks foods for a meal in three tabs: food search (FoodSearchFragment), favourite and recent foods
 * (FoodFavoritesFragment), meal favourites and own foods (FavoriteFoodFragment). The tabs share this
 * activity's FavoriteViewModel; the snackbar counts the picked foods (LiveDataObserver kind 2) and its
 * Done returns them (RESULT_OK, FOOD_LIST as JSON).
 */
public class FoodSearchActivity extends CompatActivity {
    /**
     * Fragment tags in tab order. showPage's page number and the tab position both index this
     * array.
     */
    static final String[] TAGS = {"food_search", "food_favorites", "meal_favorites"};

    public Snackbar snackbar;
    public FavoriteViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_search);
        viewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);
        // Fragments are added only on first creation; after recreation the fragment manager
        // restores them under the same tags, and adding again would duplicate them. commitNow
        // makes them findable by tag before showPage runs.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.food_pages, new FoodSearchFragment(), TAGS[0])
                    .add(R.id.food_pages, new FoodFavoritesFragment(), TAGS[1])
                    .add(R.id.food_pages, new FavoriteFoodFragment(), TAGS[2])
                    .commitNow();
        }
        // Starts on the first tab with the other two hidden, also after recreation.
        showPage(0);
        TabLayout tabs = findViewById(R.id.tabLayout);
        // Tab titles come from resources, and their order must match TAGS, since a tab position is
        // passed to showPage unchanged.
        for (String title : getResources().getStringArray(R.array.arr_food_tabs)) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The snackbar is indefinite, so Done stays reachable until the activity finishes. Its
        // text starts empty.
        snackbar = Snackbar.make(findViewById(R.id.food_pages), "", Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.food_done, v -> {
                    Intent data = new Intent();
                    data.putExtra("FOOD_LIST", new Gson().toJson(viewModel.selectedFoods.getValue()));
                    setResult(RESULT_OK, data);
                    finish();
                });
        snackbar.show();
        // Observed after the snackbar is assigned, so the first value delivered finds it in place.
        viewModel.selectedFoods.observe(this, new LiveDataObserver(this, 2));
    }

    /**
     * Shows the fragment at page and hides the rest in one synchronous transaction. A page outside
     * 0..2 hides all three.
     */
    void showPage(int page) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAGS[i]);
            if (i == page) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();
    }
}
