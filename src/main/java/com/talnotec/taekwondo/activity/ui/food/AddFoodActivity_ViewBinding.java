package com.talnotec.taekwondo.activity.ui.food;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.taekwondo.R;

import binding.ButterKnifeHelper;

/**
 * Wires AddFoodActivity's layout to its fields and click handlers. Every target field written here
 * must be non-private, because this class assigns it directly. On each line the id passed to
 * findRequiredView and to castView must be the same, and the quoted field name is only a label
 * passed along with it.
 */
public class AddFoodActivity_ViewBinding implements Unbinder {
  public View cancelView;

  public View saveView;

  public AddFoodActivity_ViewBinding(final AddFoodActivity target, View source) {
    View view;
    target.mFoodName = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.editTextFoodName, source, "field 'mFoodName'"), R.id.editTextFoodName, "field 'mFoodName'", EditText.class);
    target.edtCalories = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.edt_calories, source, "field 'edtCalories'"), R.id.edt_calories, "field 'edtCalories'", EditText.class);
    target.edtFat = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.edt_fat, source, "field 'edtFat'"), R.id.edt_fat, "field 'edtFat'", EditText.class);
    target.edtCalcium = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.edt_calcium, source, "field 'edtCalcium'"), R.id.edt_calcium, "field 'edtCalcium'", EditText.class);
    target.edtCarbohydrate = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.edt_carbohydrate, source, "field 'edtCarbohydrate'"), R.id.edt_carbohydrate, "field 'edtCarbohydrate'", EditText.class);
    target.edtCholesterol = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.edt_cholesterol, source, "field 'edtCholesterol'"), R.id.edt_cholesterol, "field 'edtCholesterol'", EditText.class);
    target.edtFiber = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.edt_fiber, source, "field 'edtFiber'"), R.id.edt_fiber, "field 'edtFiber'", EditText.class);
    target.edtTransFat = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.edt_trans_fat, source, "field 'edtTransFat'"), R.id.edt_trans_fat, "field 'edtTransFat'", EditText.class);
    target.edtSaturatedFat = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.edt_saturated_fat, source, "field 'edtSaturatedFat'"), R.id.edt_saturated_fat, "field 'edtSaturatedFat'", EditText.class);
    target.edtSugar = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.edt_sugar, source, "field 'edtSugar'"), R.id.edt_sugar, "field 'edtSugar'", EditText.class);
    target.edtSodium = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.edt_sodium, source, "field 'edtSodium'"), R.id.edt_sodium, "field 'edtSodium'", EditText.class);
    target.edtPotassium = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.edt_potassium, source, "field 'edtPotassium'"), R.id.edt_potassium, "field 'edtPotassium'", EditText.class);
    target.edtProtein = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.edt_protein, source, "field 'edtProtein'"), R.id.edt_protein, "field 'edtProtein'", EditText.class);
    target.edtVitaminA = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.edt_vitamin_a, source, "field 'edtVitaminA'"), R.id.edt_vitamin_a, "field 'edtVitaminA'", EditText.class);
    target.edtVitaminC = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.edt_vitamin_c, source, "field 'edtVitaminC'"), R.id.edt_vitamin_c, "field 'edtVitaminC'", EditText.class);
    target.edtIron = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.edt_iron, source, "field 'edtIron'"), R.id.edt_iron, "field 'edtIron'", EditText.class);
    target.mCheckboxNutrient = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.checkBoxNutrient, source, "field 'mCheckboxNutrient'"), R.id.checkBoxNutrient, "field 'mCheckboxNutrient'", CheckBox.class);
    // The nutrient container is stored without a cast, so mNutrientLayout must be declared as View
    // or a supertype for this assignment to compile.
    target.mNutrientLayout = ButterKnifeHelper.findRequiredView(R.id.ln_nutrient, source, "field 'mNutrientLayout'");
    target.mAdBanner = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.adView, source, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    // Save and cancel get listeners but no target field, so only this binding keeps a reference to
    // those two views.
    view = ButterKnifeHelper.findRequiredView(R.id.txt_save, source, "method 'onSaveFood'");
    saveView = view;
    // The listener holds the activity, so the activity stays reachable from this view for as long
    // as the listener is attached.
    view.setOnClickListener(new AddFoodActivity_ViewBinding$OnSaveClickListener(target));
    view = ButterKnifeHelper.findRequiredView(R.id.txt_cancel, source, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new AddFoodActivity_ViewBinding$OnCancelClickListener(target));
  }
}
