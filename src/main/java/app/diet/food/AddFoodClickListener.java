/*
 * Saves or cancels the add-food screen, depending on type. A type of 0 logs a save event and
 * checks the inputs. If they pass, it builds a Food with a single one-unit Serving from the form,
 * stores it through the activity's view model repository and closes the screen. Any other type
 * logs a cancel event and closes the screen. New foods take their id from a CURRENT_FOOD_ID
 * counter in the shared preferences, and the counter is advanced on each save that creates a food.
 */
package app.diet.food;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.food.AddFoodActivity;
import com.talnotec.taekwondo.platform.model.Food;
import com.talnotec.taekwondo.platform.model.Serving;
import com.talnotec.taekwondo.utils.UserPreferences;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.databinding.ActivityAddFoodBinding;

public final class AddFoodClickListener implements android.view.View.OnClickListener {
    /**
     * Picks the action in onClick: 0 saves and any other value cancels.
     */
    public final int type;
    /**
     * The screen whose binding, food, option, prefs and viewModel onClick reads and writes.
     */
    public final AddFoodActivity activity;

    public AddFoodClickListener(AddFoodActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddFoodActivity addFoodActivity = this.activity;
        switch (type) {
            case 0:
                {
                    // The event is logged before validation, so a save click that fails the checks
                    // is still counted.
                    FirebaseAnalytics.getInstance(addFoodActivity).logEvent("click_save_scr_add_food", new Bundle());
                    // This runs before the checks, but its result is only used once name and
                    // calories are both filled.
                    EditText notANumber = notANumber(addFoodActivity);
                    // The checks run in this order: name, calories, then number format. Only the
                    // first failing field gets an error, so with name and calories both empty only
                    // the name shows one.
                    if (addFoodActivity.binding.nameInput.getText().toString().isEmpty()) {
                        // Empty name and empty calories show the same string resource as their
                        // error.
                        addFoodActivity.binding.nameInput.setError(addFoodActivity.getString(2132017604));
                    } else if (addFoodActivity.binding.caloriesInput.getText().toString().isEmpty()) {
                        addFoodActivity.binding.caloriesInput.setError(addFoodActivity.getString(2132017604));
                    } else if (notANumber != null) {
                        // A filled-in number field that holds no number, such as a lone point, gets
                        // an error the same way, and nothing is saved.
                        notANumber.setError(addFoodActivity.getString(R.string.food_not_a_number));
                    } else {
                        // any option other than editing creates a new custom food with the next free id
                        if (addFoodActivity.option != 3) {
                            // With option 3 this block is skipped. The food the activity already
                            // holds, with its id, is updated in place instead.
                            addFoodActivity.food = new Food();
                            addFoodActivity.food.setBrandName("custom");
                            addFoodActivity.food.setType("my food");
                            // The new food takes the stored counter value, and the counter is then
                            // stored one higher. For example, a stored 5 gives this food id 5 and
                            // leaves 6 for the next one. With no stored value, the first food gets
                            // id 0.
                            addFoodActivity.food.setId(((SharedPreferences) addFoodActivity.prefs.storage).getLong("CURRENT_FOOD_ID", 0L));
                            UserPreferences prefs = addFoodActivity.prefs;
                            long nextId = ((SharedPreferences) prefs.storage).getLong("CURRENT_FOOD_ID", 0L) + 1L;
                            SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.editor;
                            editor.putLong("CURRENT_FOOD_ID", nextId);
                            // commit writes synchronously, so the advanced counter is stored
                            // before the food is inserted. Its boolean result is not checked.
                            editor.commit();
                        }
                        // The name is overwritten for new and edited foods alike.
                        addFoodActivity.food.setName(addFoodActivity.binding.nameInput.getText().toString());
                        // A fresh list replaces the food's servings, so an edited food also ends
                        // up with just this one serving.
                        ArrayList<Serving> servings = new ArrayList<>();
                        Serving serving = new Serving();
                        // The description is "1 " followed by the same unit string that becomes
                        // the measurement description.
                        serving.setServingDescription("1 " + addFoodActivity.getString(2132017769));
                        serving.setNumberOfUnits(new BigDecimal(1));
                        serving.setMeasurementDescription(addFoodActivity.getString(2132017769));
                        // Calories was checked above to be a number too, since text that is not one makes
                        // new BigDecimal throw NumberFormatException, and the same holds for each
                        // optional field below.
                        serving.setCalories(new BigDecimal(addFoodActivity.binding.caloriesInput.getText().toString()));
                        // Empty optional fields are skipped, so those nutrients are left unset on
                        // the Serving rather than given a value.
                        if (!addFoodActivity.binding.carbsInput.getText().toString().isEmpty()) {
                            serving.setCarbohydrate(new BigDecimal(addFoodActivity.binding.carbsInput.getText().toString()));
                        }
                        if (!addFoodActivity.binding.proteinInput.getText().toString().isEmpty()) {
                            serving.setProtein(new BigDecimal(addFoodActivity.binding.proteinInput.getText().toString()));
                        }
                        if (!addFoodActivity.binding.fatInput.getText().toString().isEmpty()) {
                            serving.setFat(new BigDecimal(addFoodActivity.binding.fatInput.getText().toString()));
                        }
                        if (!addFoodActivity.binding.saturatedFatInput.getText().toString().isEmpty()) {
                            serving.setSaturatedFat(new BigDecimal(addFoodActivity.binding.saturatedFatInput.getText().toString()));
                        }
                        if (!addFoodActivity.binding.transFatInput.getText().toString().isEmpty()) {
                            serving.setTransFat(new BigDecimal(addFoodActivity.binding.transFatInput.getText().toString()));
                        }
                        if (!addFoodActivity.binding.fiberInput.getText().toString().isEmpty()) {
                            serving.setFiber(new BigDecimal(addFoodActivity.binding.fiberInput.getText().toString()));
                        }
                        if (!addFoodActivity.binding.sugarInput.getText().toString().isEmpty()) {
                            serving.setSugar(new BigDecimal(addFoodActivity.binding.sugarInput.getText().toString()));
                        }
                        if (!addFoodActivity.binding.cholesterolInput.getText().toString().isEmpty()) {
                            serving.setCholesterol(new BigDecimal(addFoodActivity.binding.cholesterolInput.getText().toString()));
                        }
                        if (!addFoodActivity.binding.potassiumInput.getText().toString().isEmpty()) {
                            serving.setPotassium(new BigDecimal(addFoodActivity.binding.potassiumInput.getText().toString()));
                        }
                        if (!addFoodActivity.binding.sodiumInput.getText().toString().isEmpty()) {
                            serving.setSodium(new BigDecimal(addFoodActivity.binding.sodiumInput.getText().toString()));
                        }
                        if (!addFoodActivity.binding.vitaminAInput.getText().toString().isEmpty()) {
                            serving.setVitaminA(new BigDecimal(addFoodActivity.binding.vitaminAInput.getText().toString()));
                        }
                        if (!addFoodActivity.binding.vitaminCInput.getText().toString().isEmpty()) {
                            serving.setVitaminC(new BigDecimal(addFoodActivity.binding.vitaminCInput.getText().toString()));
                        }
                        if (!addFoodActivity.binding.calciumInput.getText().toString().isEmpty()) {
                            serving.setCalcium(new BigDecimal(addFoodActivity.binding.calciumInput.getText().toString()));
                        }
                        if (!addFoodActivity.binding.ironInput.getText().toString().isEmpty()) {
                            serving.setIron(new BigDecimal(addFoodActivity.binding.ironInput.getText().toString()));
                        }
                        servings.add(serving);
                        addFoodActivity.food.setServings(servings);
                        FavoriteViewModel viewModel = addFoodActivity.viewModel;
                        Food food = addFoodActivity.food;
                        // New and edited foods both go through insertFood.
                        viewModel.repository.insertFood(food);
                        // The screen closes only after a successful build and insert. A failed
                        // check returns with the screen still open.
                        addFoodActivity.finish();
                    }
                    return;
                }
            default:
                {
                    // Cancel changes neither the food nor the id counter.
                    FirebaseAnalytics.getInstance(addFoodActivity).logEvent("click_cancel_scr_add_food", new Bundle());
                    addFoodActivity.finish();
                    return;
                }
        }
    }

    /** The first filled-in number field whose text is no number, in the order they are read, or null. */
    private static EditText notANumber(AddFoodActivity activity) {
        ActivityAddFoodBinding b = activity.binding;
        // The fields are listed in the same order onClick reads them, and calories is included so
        // its format is checked too.
        for (EditText field : new EditText[]{b.caloriesInput, b.carbsInput, b.proteinInput, b.fatInput,
                b.saturatedFatInput, b.transFatInput, b.fiberInput, b.sugarInput, b.cholesterolInput,
                b.potassiumInput, b.sodiumInput, b.vitaminAInput, b.vitaminCInput, b.calciumInput, b.ironInput}) {
            try {
                // Empty fields are skipped here because they are optional, and empty calories is
                // caught earlier.
                if (!field.getText().toString().isEmpty()) {
                    // The parsed value is thrown away; the call only tests the format. "1.5" and
                    // "-2" parse, while "." or "1,5" throw and return this field.
                    new BigDecimal(field.getText().toString());
                }
            } catch (NumberFormatException e) {
                return field;
            }
        }
        // This is also the result when every field is empty.
        return null;
    }
}
