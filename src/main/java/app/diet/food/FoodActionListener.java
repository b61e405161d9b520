package app.diet.food;

import com.talnotec.taekwondo.platform.model.Food;

/**
 * What a FoodAdapter row asks of its host: open a food, star it, remove it, or pick it again from the
 * recent foods. Each host takes the actions it offers; a row shows the icon of an action only when
 * its host takes it.
 */
public interface FoodActionListener {
    default void openFoodDetail(Food food) {
    }

    default void onFavoriteClick(Food food) {
    }

    default void onFoodRemoveClick(Food food) {
    }

    default void onRecentClick(Food food) {
    }
}
