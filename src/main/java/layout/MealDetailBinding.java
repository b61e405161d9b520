/*
 * Holds the meal detail screen's done button, its standard and vegetarian radio buttons and its
 * meal list, all set once, and returns the root typed as RelativeLayout through the ViewBinding
 * contract.
 */
package layout;

import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The view binding of activity_meal_detail (MealDetailActivity). */
public final class MealDetailBinding implements ViewBinding {
    public final RelativeLayout root;
    /** fb_meal_done */
    public final FloatingActionButton doneButton;
    /** rb_standard */
    public final RadioButton standardButton;
    /** rb_vegetarian */
    public final RadioButton vegetarianButton;
    /** rc_meals */
    public final RecyclerView mealList;

    /**
     * Arguments follow field order; the two RadioButton parameters share a type, so swapping them
     * compiles and silently swaps the two diet choices.
     */
    public MealDetailBinding(RelativeLayout root, FloatingActionButton doneButton, RadioButton standardButton,
            RadioButton vegetarianButton, RecyclerView mealList) {
        this.root = root;
        this.doneButton = doneButton;
        this.standardButton = standardButton;
        this.vegetarianButton = vegetarianButton;
        this.mealList = mealList;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
