package app.diet.food;

import android.view.View;

import com.talnotec.taekwondo.model.MealFavorite;
import com.talnotec.taekwondo.platform.model.Food;

import java.util.List;

/**
 * Selection toggle for one meal favorite row. position indexes adapter.selected, so it has to be
 * inside the array that is rebuilt on each list change.
 */
public final class MealFavoriteToggleListener implements android.view.View.OnClickListener {
    public final int type;
    public final FoodAdapter adapter;
    public final int position;
    public final MealFavorite mealFavorite;

    public MealFavoriteToggleListener(FoodAdapter adapter, int position, MealFavorite mealFavorite, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
        this.mealFavorite = mealFavorite;
    }

    // Both listener types toggle the selection the same way.
    @Override
    public final void onClick(View view) {
        if (this.adapter.selected[this.position]) {
            this.adapter.selected[this.position] = false;
            ((FavoriteFoodFragment) this.adapter.listener).removeFavoriteFoods(mealFavorite);
        } else {
            this.adapter.selected[this.position] = true;
            // Selecting adds every food of the meal to the list in viewModel.selectedFoods and
            // passes that same list back. Nothing here drops foods that another selected meal has
            // already added.
            FavoriteViewModel viewModel = ((FavoriteFoodFragment) this.adapter.listener).viewModel;
            List<Food> foods = mealFavorite.foods;
            androidx.lifecycle.MutableLiveData selectedFoods = viewModel.selectedFoods;
            List list = (List) selectedFoods.getValue();
            list.addAll(foods);
            selectedFoods.postValue(list);
        }
        FoodAdapter foodAdapter = this.adapter;
        // redraw the toggled item
        foodAdapter.notifyItemChanged(this.position);
    }
}
