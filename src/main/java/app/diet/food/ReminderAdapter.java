package app.diet.food;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.model.CountedStringList;

import app.workout.listeners.DietPlanFragment;
import app.workout.listeners.ShopViewHolder;

/**
 * The list adapter of several screens. In its shopping role (owner a DietPlanFragment, items a
 * CountedStringList) each product is a checkbox row (ShopViewHolder), ticked when SHOPPING_OK_<n>
 * is stored, n being the row plus the list's count times 100.
 */
public final class ReminderAdapter extends RecyclerView.Adapter {
    public final Object owner;
    public Object items;

    public ReminderAdapter(DietPlanFragment owner, CountedStringList items) {
        this.owner = owner;
        this.items = items;
    }

    /** The shopping role's list swap (standard or vegetarian products). */
    public void updateItems(CountedStringList list) {
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ((CountedStringList) items).labels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopViewHolder(this,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ShopViewHolder holder = (ShopViewHolder) viewHolder;
        CountedStringList list = (CountedStringList) items;
        holder.checkBox.setText((String) list.labels.get(position));
        holder.checkBox.setChecked(((DietPlanFragment) owner).prefs.isShoppingUnlocked(position + list.count * 100));
    }
}
