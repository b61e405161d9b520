/*
 * Wires an AddFoodActivity to its inflated layout. The constructor finds each required view in the
 * source view by id, checks its class and stores it in a field on the target, then attaches the
 * save and cancel click listeners. Lookups run in order and stop at the first failure, because
 * Utils throws IllegalStateException when an id is absent or a view has the wrong class. Fields
 * assigned before that point stay set and later ones stay null. The description strings passed
 * with each lookup appear only in those exception messages.
 */
package com.talnotec.taekwondo.activity.ui.food;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class AddFoodActivity_ViewBinding implements Unbinder {
  /**
   * Holds the view that received the cancel listener; it is assigned once in the constructor just
   * before the listener is attached.
   */
  public View cancelView;

  /**
   * Holds the view that received the save listener; it is assigned once in the constructor just
   * before the listener is attached.
   */
  public View saveView;

  /**
   * Target fields are written directly, so they must be visible to this class and typed to match
   * the casts below. Every id looked up here must exist somewhere under source.
   */
  public AddFoodActivity_ViewBinding(final AddFoodActivity target, View source) {
    View view;
    // Each line finds the view by id and then casts it to EditText, so a layout widget of another
    // class fails here rather than at first use.
    target.mFoodName = Utils.castView(Utils.findRequiredView(source, R.id.editTextFoodName, "field 'mFoodName'"), R.id.editTextFoodName, "field 'mFoodName'", EditText.class);
    target.edtCalories = Utils.castView(Utils.findRequiredView(source, R.id.edt_calories, "field 'edtCalories'"), R.id.edt_calories, "field 'edtCalories'", EditText.class);
    target.edtFat = Utils.castView(Utils.findRequiredView(source, R.id.edt_fat, "field 'edtFat'"), R.id.edt_fat, "field 'edtFat'", EditText.class);
    target.edtCalcium = Utils.castView(Utils.findRequiredView(source, R.id.edt_calcium, "field 'edtCalcium'"), R.id.edt_calcium, "field 'edtCalcium'", EditText.class);
    target.edtCarbohydrate = Utils.castView(Utils.findRequiredView(source, R.id.edt_carbohydrate, "field 'edtCarbohydrate'"), R.id.edt_carbohydrate, "field 'edtCarbohydrate'", EditText.class);
    target.edtCholesterol = Utils.castView(Utils.findRequiredView(source, R.id.edt_cholesterol, "field 'edtCholesterol'"), R.id.edt_cholesterol, "field 'edtCholesterol'", EditText.class);
    target.edtFiber = Utils.castView(Utils.findRequiredView(source, R.id.edt_fiber, "field 'edtFiber'"), R.id.edt_fiber, "field 'edtFiber'", EditText.class);
    target.edtTransFat = Utils.castView(Utils.findRequiredView(source, R.id.edt_trans_fat, "field 'edtTransFat'"), R.id.edt_trans_fat, "field 'edtTransFat'", EditText.class);
    target.edtSaturatedFat = Utils.castView(Utils.findRequiredView(source, R.id.edt_saturated_fat, "field 'edtSaturatedFat'"), R.id.edt_saturated_fat, "field 'edtSaturatedFat'", EditText.class);
    target.edtSugar = Utils.castView(Utils.findRequiredView(source, R.id.edt_sugar, "field 'edtSugar'"), R.id.edt_sugar, "field 'edtSugar'", EditText.class);
    target.edtSodium = Utils.castView(Utils.findRequiredView(source, R.id.edt_sodium, "field 'edtSodium'"), R.id.edt_sodium, "field 'edtSodium'", EditText.class);
    target.edtPotassium = Utils.castView(Utils.findRequiredView(source, R.id.edt_potassium, "field 'edtPotassium'"), R.id.edt_potassium, "field 'edtPotassium'", EditText.class);
    target.edtProtein = Utils.castView(Utils.findRequiredView(source, R.id.edt_protein, "field 'edtProtein'"), R.id.edt_protein, "field 'edtProtein'", EditText.class);
    target.edtVitaminA = Utils.castView(Utils.findRequiredView(source, R.id.edt_vitamin_a, "field 'edtVitaminA'"), R.id.edt_vitamin_a, "field 'edtVitaminA'", EditText.class);
    target.edtVitaminC = Utils.castView(Utils.findRequiredView(source, R.id.edt_vitamin_c, "field 'edtVitaminC'"), R.id.edt_vitamin_c, "field 'edtVitaminC'", EditText.class);
    target.edtIron = Utils.castView(Utils.findRequiredView(source, R.id.edt_iron, "field 'edtIron'"), R.id.edt_iron, "field 'edtIron'", EditText.class);
    target.mCheckboxNutrient = Utils.castView(Utils.findRequiredView(source, R.id.checkBoxNutrient, "field 'mCheckboxNutrient'"), R.id.checkBoxNutrient, "field 'mCheckboxNutrient'", CheckBox.class);
    // Kept as a plain View with no cast, so any widget class under this id is accepted.
    target.mNutrientLayout = Utils.findRequiredView(source, R.id.ln_nutrient, "field 'mNutrientLayout'");
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    // Save and cancel are bound only for clicks and are not stored on the target, so their
    // descriptions name the handler method instead of a field.
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onSaveFood'");
    saveView = view;
    view.setOnClickListener(new AddFoodActivity_ViewBinding$OnSaveClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new AddFoodActivity_ViewBinding$OnCancelClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
