/*
 * Row holder for a shopping-list checkbox. Each item's ticked state is stored in UserPreferences
 * under a key built from the list's count and the row position. A click toggles the stored value
 * and then sets the box from what was stored.
 */
package app.workout.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.talnotec.taekwondo.model.CountedStringList;
import com.talnotec.taekwondo.utils.UserPreferences;

import app.diet.food.ReminderAdapter;

import androidx.recyclerview.widget.RecyclerView;

public final class ShopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final CheckBox checkBox;
    public final ReminderAdapter adapter;

    public ShopViewHolder(ReminderAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The holder is its own click listener, so each row handles its box with its own adapter
        // position.
        checkBox = (CheckBox) view.findViewById(2131362008);
        checkBox.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // A getAdapterPosition() of -1 is ignored, and nothing is written.
        if (getAdapterPosition() == -1) {
            return;
        }
        if (view.getId() == 2131362008) {
            ReminderAdapter reminderAdapter = adapter;
            // Example: count 2 and getAdapterPosition() 5 give the key "SHOPPING_OK_205". A getAdapterPosition() of 100 or more can
            // collide with the next count's keys.
            int index = getAdapterPosition() + ((CountedStringList) reminderAdapter.items).count * 100;
            // The adapter's owner must be a DietPlanFragment, because the preferences are taken
            // from it.
            UserPreferences userPreferences = ((DietPlanFragment) reminderAdapter.owner).prefs;
            // The stored value is read and negated, so each click flips it whatever the box shows.
            boolean checked = !userPreferences.isShoppingUnlocked(index);
            SharedPreferences.Editor editor = (SharedPreferences.Editor) userPreferences.editor;
            editor.putBoolean("SHOPPING_OK_" + index, checked);
            // commit() writes synchronously, so the read below sees the new value.
            editor.commit();
            // Setting the box from storage makes it show the saved value, whatever the click has
            // already done to its checked state.
            checkBox.setChecked(((DietPlanFragment) reminderAdapter.owner).prefs.isShoppingUnlocked(index));
        }
    }
}
