/*
 * Lists either meal favorites (mode 0) or custom foods (any other mode) in the same row layout.
 * Callers fill the items list and then call notifyDataChanged to redraw. Each bound row gets two
 * click listeners on the same item. The toggle view gets type 0, which opens the item for editing,
 * and the icon view gets type 1, which asks for confirmation. The listeners reach the owning
 * activity through this adapter's activity field.
 */
package app.diet.food;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.taekwondo.activity.ui.food.MyFoodActivity;
import com.talnotec.taekwondo.model.MealFavorite;
import com.talnotec.taekwondo.platform.model.Food;
import com.talnotec.taekwondo.platform.model.Serving;

import java.util.ArrayList;

public final class FavoriteFoodAdapter extends RecyclerView.Adapter {
    // 0 lists meal favorites, any other value lists custom foods
    public final int mode;

    /**
     * The listeners started from rows use this activity as their context and dialog owner.
     */
    public final MyFoodActivity activity;

    /**
     * The reference is final, but its contents are replaced from outside. The adapter does not
     * notice those changes until notifyDataChanged is called.
     */
    public final ArrayList items;

    public FavoriteFoodAdapter(MyFoodActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
        items = new ArrayList();
    }

    /**
     * Redraws every row, because items gives no record of what changed.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        switch (mode) {
            case 0:
                {
                    FavoriteViewHolder viewHolder = (FavoriteViewHolder) baseHolder;
                    MealFavorite mealFavorite = (MealFavorite) this.items.get(position);
                    viewHolder.nameView.setText(mealFavorite.name);
                    TextView textView = viewHolder.detailView;
                    // Energy 250.4 with descriptions "1 cup" shows "250 Cal / 1 cup".
                    textView.setText(String.format("%.0f Cal / %s", Float.valueOf(mealFavorite.energy), mealFavorite.descriptions));
                    // The same meal object is given to both listeners. Type 0 edits and type 1
                    // confirms.
                    MealFavoriteClickListener editListener = new MealFavoriteClickListener(this, mealFavorite, 0);
                    viewHolder.toggleView.setOnClickListener(editListener);
                    MealFavoriteClickListener deleteListener = new MealFavoriteClickListener(this, mealFavorite, 1);
                    viewHolder.iconView.setOnClickListener(deleteListener);
                    return;
                }
            default:
                {
                    FavoriteViewHolder viewHolder = (FavoriteViewHolder) baseHolder;
                    Food food = (Food) this.items.get(position);
                    // Only the first serving is read. Foods saved through AddFoodClickListener
                    // carry exactly one serving.
                    float calories = ((Serving) food.getServings().get(0)).getCalories().floatValue();
                    viewHolder.nameView.setText(food.getName());
                    TextView textView = viewHolder.detailView;
                    textView.setText(String.format("%.0f Cal / %s", Float.valueOf(calories),
                            ((Serving) food.getServings().get(0)).getServingDescription()));
                    FoodItemClickListener editListener = new FoodItemClickListener(this, food, 0);
                    viewHolder.toggleView.setOnClickListener(editListener);
                    FoodItemClickListener deleteListener = new FoodItemClickListener(this, food, 1);
                    viewHolder.iconView.setOnClickListener(deleteListener);
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Both modes use one layout, so viewType is ignored. The null root leaves out the XML
        // root's layout_ attributes.
        FavoriteViewHolder holder = new FavoriteViewHolder(inflater.inflate(2131558654, (ViewGroup) null));
        return holder;
    }
}
