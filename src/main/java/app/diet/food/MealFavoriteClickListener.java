/*
 * Handles clicks on a meal-favorite row. Type 0 opens LogMealActivity with OPTION 3 and the meal
 * serialized as JSON under EDIT_MEAL. Any other type shows a confirmation dialog whose positive
 * button passes the meal to ConfirmDialogListener with type 2.
 */
package app.diet.food;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.talnotec.taekwondo.activity.ui.food.LogMealActivity;
import com.talnotec.taekwondo.activity.ui.food.MyFoodActivity;
import com.talnotec.taekwondo.model.MealFavorite;

public final class MealFavoriteClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final FavoriteFoodAdapter adapter;
    public final MealFavorite mealFavorite;

    public MealFavoriteClickListener(FavoriteFoodAdapter adapter, MealFavorite mealFavorite, int type) {
        this.type = type;
        this.adapter = adapter;
        this.mealFavorite = mealFavorite;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    // open the meal for editing
                    Context context = this.adapter.activity;
                    Intent intent = new Intent(context, LogMealActivity.class);
                    Bundle extras = new Bundle();
                    // The OPTION value is the same 3 used for foods, but the meal goes to a
                    // different activity under a different extra key.
                    extras.putInt("OPTION", 3);
                    // The meal is sent as Gson JSON text rather than as the object.
                    extras.putString("EDIT_MEAL", new Gson().toJson(this.mealFavorite));
                    intent.putExtras(extras);
                    context.startActivity(intent);
                    return;
                }
            default:
                {
                    // ask for confirmation before acting on the meal
                    MyFoodActivity activity = this.adapter.activity;
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    builder.setTitle(2132017580);
                    // A null listener makes the negative button only dismiss the dialog.
                    builder.setNegativeButton(activity.getString(2132017551), null);
                    // Type 2 marks a meal favorite; the custom-food path passes type 3.
                    builder.setPositiveButton(activity.getString(2132017579), new ConfirmDialogListener(activity, this.mealFavorite, 2));
                    builder.show();
                    return;
                }
        }
    }
}
