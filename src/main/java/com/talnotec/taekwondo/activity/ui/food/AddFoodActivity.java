/*
 * Sets up the add-or-edit food form. The view binding inflates the layout, ButterKnife then binds
 * the same content's fields, and with OPTION 3 the food decoded from FOOD_ITEM fills them from its
 * first serving. The nutrient checkbox drives the optional block through CheckedChangeHandler kind
 * 0, and a global layout listener on the root watches the keyboard. The banner loads only when
 * both ad checks in UserPreferences pass.
 */
package com.talnotec.taekwondo.activity.ui.food;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.talnotec.taekwondo.platform.model.Food;
import com.talnotec.taekwondo.platform.model.Serving;
import com.talnotec.taekwondo.utils.UserPreferences;

import java.math.BigDecimal;

import app.databinding.ActivityAddFoodBinding;
import app.diet.food.AddFoodClickListener;
import app.diet.food.CheckedChangeHandler;
import app.diet.food.FavoriteViewModel;
import app.diet.food.KeyboardVisibilityListener;
import butterknife.ButterKnife;
import compat.CompatActivity;

/**
 * Adds a custom food (name and calories required, the other nutrients behind the checkbox), or edits
 * one (OPTION 3 with the food as JSON in FOOD_ITEM). Save and cancel run AddFoodClickListener.
 */
public class AddFoodActivity extends CompatActivity {
    public EditText mFoodName;
    public EditText edtCalories;
    public EditText edtFat;
    public EditText edtCalcium;
    public EditText edtCarbohydrate;
    public EditText edtCholesterol;
    public EditText edtFiber;
    public EditText edtTransFat;
    public EditText edtSaturatedFat;
    public EditText edtSugar;
    public EditText edtSodium;
    public EditText edtPotassium;
    public EditText edtProtein;
    public EditText edtVitaminA;
    public EditText edtVitaminC;
    public EditText edtIron;
    public CheckBox mCheckboxNutrient;
    public View mNutrientLayout;
    public AdView mAdBanner;

    public ActivityAddFoodBinding binding;
    public int option;
    public Food food;
    public UserPreferences prefs;
    public FavoriteViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddFoodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ButterKnife must run after setContentView, because it looks the fields up in the content
        // just set.
        ButterKnife.bind(this);
        prefs = UserPreferences.getInstance(this);
        viewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);
        // Without the extra, option is 0; any value other than 3 leaves the form empty for a new
        // food.
        option = getIntent().getIntExtra("OPTION", 0);
        mCheckboxNutrient.setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));
        // The optional nutrient block starts hidden with the box unchecked, whatever the layout
        // declares.
        mCheckboxNutrient.setChecked(false);
        binding.checkedContent.setVisibility(View.GONE);
        View root = binding.getRoot();
        // The listener stays registered on the root's view tree for as long as that tree lives,
        // and it is told of every layout pass.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, root));
        if (option == 3) {
            // Gson maps the JSON onto Food; fields the JSON lacks keep Food's defaults.
            food = new Gson().fromJson(getIntent().getStringExtra("FOOD_ITEM"), Food.class);
            showFood();
        }
        // Both checks must pass; otherwise the whole banner container is hidden, so no empty strip
        // is left.
        if (prefs.shouldShowAds() && prefs.adsEnabled()) {
            mAdBanner.loadAd(new AdRequest.Builder().build());
        } else {
            binding.bannerLayout.setVisibility(View.GONE);
        }
    }

    /** Fills the fields with the edited food's serving. */
    void showFood() {
        // The name is filled even when the food has no serving.
        mFoodName.setText(food.getName());
        if (food.getServings().isEmpty()) {
            return;
        }
        // Only the first serving is shown; any further servings do not reach the form.
        Serving serving = food.getServings().get(0);
        show(edtCalories, serving.getCalories());
        show(edtCarbohydrate, serving.getCarbohydrate());
        show(edtProtein, serving.getProtein());
        show(edtFat, serving.getFat());
        show(edtSaturatedFat, serving.getSaturatedFat());
        show(edtTransFat, serving.getTransFat());
        show(edtFiber, serving.getFiber());
        show(edtSugar, serving.getSugar());
        show(edtCholesterol, serving.getCholesterol());
        show(edtSodium, serving.getSodium());
        show(edtPotassium, serving.getPotassium());
        show(edtVitaminA, serving.getVitaminA());
        show(edtVitaminC, serving.getVitaminC());
        show(edtCalcium, serving.getCalcium());
        show(edtIron, serving.getIron());
    }

    /**
     * A null nutrient leaves the field as it was. toPlainString avoids exponent notation, for
     * example a value of 1E+2 shows as "100".
     */
    private static void show(EditText field, BigDecimal value) {
        if (value != null) {
            field.setText(value.toPlainString());
        }
    }

    public void onSaveFood() {
        // Runs the save action directly with no view passed; kind 1 below does the same for
        // cancel.
        new AddFoodClickListener(this, 0).onClick(null);
    }

    public void onCancel() {
        new AddFoodClickListener(this, 1).onClick(null);
    }
}
