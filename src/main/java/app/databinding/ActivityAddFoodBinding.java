/*
 * Inflates activity_add_food with no parent and looks up each view once, in the constructor, so
 * the screen reads them as fields: the food name, calorie and nutrient inputs, the nutrient
 * section, its hint and the banner area. The root must be a LinearLayout or the cast fails.
 * findViewById results are not checked, so an id missing from the layout leaves that field null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talnotec.taekwondo.R;

/** View binding of activity_add_food: the views its screen's listeners reach by name. */
public final class ActivityAddFoodBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText nameInput;
    public final EditText caloriesInput;
    public final EditText carbsInput;
    public final EditText proteinInput;
    public final EditText fatInput;
    public final EditText saturatedFatInput;
    public final EditText transFatInput;
    public final EditText fiberInput;
    public final EditText sugarInput;
    public final EditText cholesterolInput;
    public final EditText sodiumInput;
    public final EditText potassiumInput;
    public final EditText vitaminAInput;
    public final EditText vitaminCInput;
    public final EditText calciumInput;
    public final EditText ironInput;
    /**
     * checkedContent holds ln_nutrient and uncheckedContent holds txt_nutrient_hint. This class
     * only finds the two views and never changes their visibility.
     */
    public final View checkedContent;
    public final View uncheckedContent;
    public final View bannerLayout;

    private ActivityAddFoodBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        nameInput = rootView.findViewById(R.id.editTextFoodName);
        caloriesInput = rootView.findViewById(R.id.edt_calories);
        carbsInput = rootView.findViewById(R.id.edt_carbohydrate);
        proteinInput = rootView.findViewById(R.id.edt_protein);
        fatInput = rootView.findViewById(R.id.edt_fat);
        saturatedFatInput = rootView.findViewById(R.id.edt_saturated_fat);
        transFatInput = rootView.findViewById(R.id.edt_trans_fat);
        fiberInput = rootView.findViewById(R.id.edt_fiber);
        sugarInput = rootView.findViewById(R.id.edt_sugar);
        cholesterolInput = rootView.findViewById(R.id.edt_cholesterol);
        sodiumInput = rootView.findViewById(R.id.edt_sodium);
        potassiumInput = rootView.findViewById(R.id.edt_potassium);
        vitaminAInput = rootView.findViewById(R.id.edt_vitamin_a);
        vitaminCInput = rootView.findViewById(R.id.edt_vitamin_c);
        calciumInput = rootView.findViewById(R.id.edt_calcium);
        ironInput = rootView.findViewById(R.id.edt_iron);
        checkedContent = rootView.findViewById(R.id.ln_nutrient);
        uncheckedContent = rootView.findViewById(R.id.txt_nutrient_hint);
        bannerLayout = rootView.findViewById(R.id.ln_banner);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAddFoodBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached and its XML
        // layout params are not applied, because no parent creates them. The caller must install
        // the returned root, for example as content.
        return new ActivityAddFoodBinding(inflater.inflate(R.layout.activity_add_food, null, false));
    }
}
