/*
 * Lists the user's meal favourites and custom foods in two RecyclerViews, each with its own
 * FavoriteFoodAdapter (kind 0 and kind 1). Both lists are filled by LiveData queries on the
 * repository's dao. The meal-favourite observer is given the activity, and the custom-food
 * observer is given foodAdapter directly. addFood passes the custom-food list to ClickHandler kind
 * 3.
 */
package com.talnotec.taekwondo.activity.ui.food;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.utils.RecipeDao;

import app.diet.food.FavoriteFoodAdapter;
import app.diet.food.FavoriteViewModel;
import app.ui.callbacks.ClickHandler;
import app.ui.callbacks.LiveDataObserver;
import app.widget.ListDivider;
import butterknife.ButterKnife;
import compat.CompatActivity;

/**
 * The user's meal favourites (adapter) and custom foods (foodAdapter): a row opens it for editing,
 * its delete icon asks first; add food opens AddFoodActivity (ClickHandler kind 3).
 */
public class MyFoodActivity extends CompatActivity {
    public RecyclerView mMealFavList;
    public RecyclerView mMyFoodList;

    public FavoriteFoodAdapter adapter;
    public FavoriteFoodAdapter foodAdapter;
    public FavoriteViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_food);
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);
        // The second constructor argument tells the two adapters apart: 0 for meal favourites, 1
        // for custom foods.
        adapter = new FavoriteFoodAdapter(this, 0);
        foodAdapter = new FavoriteFoodAdapter(this, 1);
        mMealFavList.setLayoutManager(new LinearLayoutManager(this));
        mMealFavList.addItemDecoration(new ListDivider(this));
        mMealFavList.setAdapter(adapter);
        mMyFoodList.setLayoutManager(new LinearLayoutManager(this));
        mMyFoodList.addItemDecoration(new ListDivider(this));
        mMyFoodList.setAdapter(foodAdapter);
        RecipeDao dao = (RecipeDao) viewModel.repository.dao;
        // Both queries live as long as this activity. The custom-food observer is handed
        // foodAdapter rather than the activity.
        dao.getMealFavorites().observe(this, new LiveDataObserver(this, 5));
        dao.getMyFood().observe(this, new LiveDataObserver(foodAdapter, 6));
    }

    public void addFood() {
        // The click is sent straight to a new ClickHandler with the custom-food list as its view.
        new ClickHandler(this, 3).onClick(mMyFoodList);
    }
}
