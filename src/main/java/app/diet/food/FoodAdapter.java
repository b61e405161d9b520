/*
 * Shows mixed item types in one RecyclerView with a single item_food row layout. setItems replaces
 * the items and resets the selection flags. onBindViewHolder fills each row by the item's runtime
 * class and shows only the icons whose actions the host overrides, which takes finds by
 * reflection. Clicks go to small handler objects that keep the adapter and the item, and they
 * reach the host through the public listener field.
 */
package app.diet.food;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.model.MealFavorite;
import com.talnotec.taekwondo.platform.model.CompactFood;
import com.talnotec.taekwondo.platform.model.Food;
import com.talnotec.taekwondo.platform.model.Serving;

import java.util.ArrayList;
import java.util.List;

/**
 * The food lists of the food screens. A row shows a Food (tap: ClickHandler 0, the host's
 * openFoodDetail; star, add and remove icons as the host takes them), a CompactFood search hit (tap:
 * ClickHandler 1) or a MealFavorite (tap: MealFavoriteToggleListener, which picks or drops its foods;
 * selected holds that pick for each position).
 */
public class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.FoodHolder> {
    /** The host: a FoodActionListener, or the FoodSearchFragment for search hits. */
    public Object listener;
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * Holds one flag per position, rebuilt all false by setItems. Bind checks the length first, so
     * if the array is shorter than items the rows show as unselected instead of throwing.
     */
    public boolean[] selected = new boolean[0];

    public FoodAdapter() {
    }

    /**
     * The no-argument constructor leaves listener null, so takes reports no actions and Food rows
     * show no icons.
     */
    public FoodAdapter(FoodActionListener listener) {
        this.listener = listener;
    }

    /** Shows these items, none of them selected. */
    public void setItems(List list) {
        items.clear();
        items.addAll(list);
        // Sized with list.size(), which equals items.size() right after addAll. Changing items
        // without going through setItems leaves the two lengths out of step.
        selected = new boolean[list.size()];
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public FoodHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FoodHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FoodHolder holder, int position) {
        Object item = items.get(position);
        // Holders are reused, so all three icons are hidden before each bind. Otherwise a row
        // could keep icons from the item it showed before.
        holder.favoriteView.setVisibility(View.GONE);
        holder.addView.setVisibility(View.GONE);
        holder.removeView.setVisibility(View.GONE);
        if (item instanceof CompactFood) {
            CompactFood hit = (CompactFood) item;
            holder.nameView.setText(hit.getName());
            holder.detailView.setText(hit.getDescription());
            holder.itemView.setOnClickListener(new ClickHandler(1, this, hit));
        } else if (item instanceof MealFavorite) {
            MealFavorite meal = (MealFavorite) item;
            holder.nameView.setText(meal.name);
            // %.0f rounds the energy, so 349.6 prints as "350 Cal".
            holder.detailView.setText(String.format("%.0f Cal / %s", meal.energy, meal.descriptions));
            holder.favoriteView.setVisibility(View.VISIBLE);
            holder.favoriteView.setImageResource(position < selected.length && selected[position]
                    ? R.drawable.ic_radio_on : R.drawable.ic_radio_off);
            holder.itemView.setOnClickListener(new MealFavoriteToggleListener(this, position, meal, 0));
        } else {
            Food food = (Food) item;
            holder.nameView.setText(food.getName());
            if (!food.getServings().isEmpty()) {
                Serving serving = food.getServings().get(0);
                // Calories are the first serving's value times the food's scale, or 0 when the
                // value is absent. For example, 120 with scale 1.5 shows "180 Cal / 1.5 x "
                // followed by the serving description.
                float calories = serving.getCalories() == null ? 0f : serving.getCalories().floatValue() * food.scale;
                holder.detailView.setText(String.format("%.0f Cal / %.1f x %s", calories, food.scale,
                        serving.getServingDescription()));
            }
            holder.itemView.setOnClickListener(new ClickHandler(0, this, food));
            if (takes("onFavoriteClick")) {
                holder.favoriteView.setVisibility(View.VISIBLE);
                holder.favoriteView.setImageResource(food.favorite ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
                // The host may flip food.favorite, as FavoriteViewModel.toggleFavorite does. The
                // row is then rebound at its current adapter position, so the star matches the new
                // state.
                holder.favoriteView.setOnClickListener(v -> {
                    ((FoodActionListener) listener).onFavoriteClick(food);
                    notifyItemChanged(holder.getAdapterPosition());
                });
            }
            if (takes("onRecentClick")) {
                holder.addView.setVisibility(View.VISIBLE);
                holder.addView.setOnClickListener(v -> ((FoodActionListener) listener).onRecentClick(food));
            }
            if (takes("onFoodRemoveClick")) {
                holder.removeView.setVisibility(View.VISIBLE);
                holder.removeView.setOnClickListener(v -> ((FoodActionListener) listener).onFoodRemoveClick(food));
            }
        }
    }

    /** Whether the host takes this row action (overrides it). */
    private boolean takes(String action) {
        // A null listener or any host that is not a FoodActionListener offers no row actions.
        if (!(listener instanceof FoodActionListener)) {
            return false;
        }
        try {
            // getMethod finds the public method on the host's class or its supertypes. If the
            // declaring class is still FoodActionListener, the host kept the empty default, so the
            // action counts as not taken.
            return listener.getClass().getMethod(action, Food.class).getDeclaringClass() != FoodActionListener.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    public static final class FoodHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView detailView;
        public final ImageView favoriteView;
        public final ImageView addView;
        public final ImageView removeView;

        /**
         * Finds the row's five views once per inflated row. An id absent from item_food would
         * leave a null field that fails at bind.
         */
        public FoodHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.txt_food_name);
            detailView = view.findViewById(R.id.txt_detail);
            favoriteView = view.findViewById(R.id.img_favorite);
            addView = view.findViewById(R.id.img_add);
            removeView = view.findViewById(R.id.img_delete);
        }
    }
}
