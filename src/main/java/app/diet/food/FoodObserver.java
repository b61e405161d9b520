package app.diet.food;

import androidx.lifecycle.Observer;

import java.util.List;

/** Fills one list of a FoodFavoritesFragment: kind 0 the favourite foods, any other kind the recent foods. */
public final class FoodObserver implements Observer<List> {
    public final FoodFavoritesFragment fragment;
    public final int kind;

    public FoodObserver(FoodFavoritesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(List foods) {
        if (kind == 0) {
            fragment.favoritesAdapter.setItems(foods);
        } else {
            fragment.recentAdapter.setItems(foods);
        }
    }
}
