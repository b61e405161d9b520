package app.diet.food;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.workout.listeners.DietPlanFragment;
import app.workout.listeners.ReminderSwitchListener;
import app.workout.listeners.ReminderViewHolder;
import app.workout.listeners.ShopViewHolder;
import app.workout.listeners.WorkoutClickListener;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.fragment.ReminderFragment;
import com.talnotec.taekwondo.model.CountedStringList;
import com.talnotec.taekwondo.model.PlanSummary;

import java.util.ArrayList;

/**
 * One adapter in two roles, set by its owner: the reminders of a ReminderFragment (items: an
 * ArrayList of PlanSummary; a row shows the time, the repeat days and an on/off switch, a tap edits
 * it and its icon deletes it) and the shopping list of a DietPlanFragment (items: a
 * CountedStringList; a row is a check box, ticked from SHOPPING_OK_n).
 */
public final class ReminderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int REMINDER = 0;
    private static final int SHOPPING = 1;

    public final Object owner;
    public Object items;

    public ReminderAdapter(Object owner, Object items) {
        this.owner = owner;
        this.items = items;
    }

    /** Shows another shopping list. */
    public void updateItems(CountedStringList list) {
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return owner instanceof ReminderFragment ? REMINDER : SHOPPING;
    }

    @Override
    public int getItemCount() {
        if (owner instanceof ReminderFragment) {
            return ((ArrayList) items).size();
        }
        return ((CountedStringList) items).labels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == REMINDER) {
            return new ReminderViewHolder(inflater.inflate(R.layout.item_reminder, parent, false));
        }
        return new ShopViewHolder(this, inflater.inflate(R.layout.item_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReminderViewHolder) {
            ReminderViewHolder row = (ReminderViewHolder) holder;
            PlanSummary reminder = (PlanSummary) ((ArrayList) items).get(position);
            row.timeText.setText(reminder.title);
            row.daysText.setText(days(reminder.duration));
            // the switch is set before its listener, so that binding does not count as a tap
            row.enabledSwitch.setOnCheckedChangeListener(null);
            row.enabledSwitch.setChecked(reminder.sets == 1);
            row.enabledSwitch.setOnCheckedChangeListener(new ReminderSwitchListener(this, reminder));
            row.itemView.setOnClickListener(new WorkoutClickListener(this, reminder, 0));
            row.iconView.setOnClickListener(new WorkoutClickListener(this, reminder, 1));
            return;
        }
        ShopViewHolder row = (ShopViewHolder) holder;
        CountedStringList list = (CountedStringList) items;
        row.checkBox.setText((String) list.labels.get(position));
        // the same key as ShopViewHolder writes
        row.checkBox.setChecked(((DietPlanFragment) owner).prefs.isShoppingUnlocked(position + list.count * 100));
    }

    /** The short names of the days of a day mask; "Once" when it has none. */
    private String days(int mask) {
        ReminderFragment fragment = (ReminderFragment) owner;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < fragment.weekSimple.length; i++) {
            if ((mask & (1 << i)) != 0) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(fragment.weekSimple[i]);
            }
        }
        return text.length() > 0 ? text.toString() : fragment.getString(R.string.reminder_once);
    }
}
