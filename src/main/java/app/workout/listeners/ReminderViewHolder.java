/*
 * Finds the row's icon, days, title, time and switch views once, in the constructor, so binding
 * code reuses the fields instead of searching the view again.
 */
package app.workout.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.taekwondo.R;

/**
 * Holds one reminder row's views (item_reminder).
 */
public final class ReminderViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView daysText;
    public TextView titleText;
    public TextView timeText;
    public Switch enabledSwitch;

    public ReminderViewHolder(View view) {
        // findViewById returns null for an id not in the row layout, which would leave that field
        // null.
        super(view);
        iconView = view.findViewById(R.id.img_reminder_delete);
        daysText = view.findViewById(R.id.txt_reminder_days);
        titleText = view.findViewById(R.id.txt_reminder_title);
        timeText = view.findViewById(R.id.txt_reminder_time);
        enabledSwitch = view.findViewById(R.id.switch_reminder);
    }
}
