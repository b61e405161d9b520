/*
 * Handles clicks on a custom-food row. Type 0 opens AddFoodActivity with OPTION 3 and the food
 * serialized as JSON under FOOD_ITEM. Any other type shows a confirmation dialog whose positive
 * button passes the food to ConfirmDialogListener with type 3.
 */
package app.diet.food;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.talnotec.taekwondo.activity.ui.food.AddFoodActivity;
import com.talnotec.taekwondo.activity.ui.food.MyFoodActivity;
import com.talnotec.taekwondo.platform.model.Food;

public final class FoodItemClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final FavoriteFoodAdapter adapter;
    public final Food food;

    public FoodItemClickListener(FavoriteFoodAdapter adapter, Food food, int type) {
        this.type = type;
        this.adapter = adapter;
        this.food = food;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    // open the food for editing
                    Context activity = this.adapter.activity;
                    Intent intent = new Intent(activity, AddFoodActivity.class);
                    Bundle extras = new Bundle();
                    // OPTION 3 is the value AddFoodClickListener treats as an edit: it skips
                    // making a new Food and keeps the existing id.
                    extras.putInt("OPTION", 3);
                    // The food travels as Gson JSON text rather than as the object itself.
                    extras.putString("FOOD_ITEM", new Gson().toJson(this.food));
                    intent.putExtras(extras);
                    activity.startActivity(intent);
                    return;
                }
            default:
                {
                    // ask for confirmation before acting on the food
                    MyFoodActivity activity = this.adapter.activity;
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    builder.setTitle(2132017580);
                    // A null listener makes the negative button only dismiss the dialog.
                    builder.setNegativeButton(activity.getString(2132017551), null);
                    // Type 3 marks a custom food; the meal path passes type 2.
                    builder.setPositiveButton(activity.getString(2132017579), new ConfirmDialogListener(activity, this.food, 3));
                    builder.show();
                    return;
                }
        }
    }
}
