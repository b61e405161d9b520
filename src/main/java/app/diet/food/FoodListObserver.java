/*
 * Observes LiveData lists and feeds them to one of the fragment's two adapters. Type 0 copies the
 * list into favoriteAdapter and rebuilds its selection array at the new size, so positions from
 * the old list don't carry over. Any other type passes the list to myFoodAdapter.setItems.
 */
package app.diet.food;

import java.util.ArrayList;
import java.util.List;

public final class FoodListObserver implements androidx.lifecycle.Observer {
    public final int type;
    public final FavoriteFoodFragment target;

    public FoodListObserver(FavoriteFoodFragment fragment, int type) {
        this.type = type;
        this.target = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        List foods = (List) o;
        switch (type) {
            case 0:
                {
                    FoodAdapter adapter = this.target.favoriteAdapter;
                    ArrayList items = adapter.items;
                    // Clearing and then adding copies the elements into the adapter's own list
                    // instead of keeping the observed one.
                    items.clear();
                    items.addAll(foods);

                    // every item starts unselected
                    adapter.selected = new boolean[foods.size()];
                    for (int i = 0; i < foods.size(); i++) {
                        adapter.selected[i] = false;
                    }
                    // redraw the whole list
                    adapter.notifyDataSetChanged();
                    return;
                }
            default:
                // myFoodAdapter handles the list itself in setItems.
                this.target.myFoodAdapter.setItems(foods);
                return;
        }
    }
}
