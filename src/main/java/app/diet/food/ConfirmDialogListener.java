/*
 * Runs the delete confirmed in MyFoodActivity's dialog through the view model's repository. The
 * item must match the kind, or the cast throws, and any kind other than 2 is treated as a custom
 * food.
 */
package app.diet.food;

import android.content.DialogInterface;

import com.talnotec.taekwondo.activity.ui.food.MyFoodActivity;
import com.talnotec.taekwondo.model.MealFavorite;
import com.talnotec.taekwondo.platform.model.Food;

/** The OK of MyFoodActivity's delete question: kind 2 deletes a meal favourite, kind 3 a custom food. */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final MyFoodActivity activity;
    public final Object item;
    public final int kind;

    public ConfirmDialogListener(MyFoodActivity activity, Object item, int kind) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // kind and item are fixed at construction, so each listener deletes exactly the one item
        // it was built with; the dialog and button index are ignored.
        if (kind == 2) {
            activity.viewModel.repository.deleteMealFavorite((MealFavorite) item);
        } else {
            activity.viewModel.repository.deleteFood((Food) item);
        }
    }
}
