package app.workout.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import v1.c0_2;

/**
 * Holds one reminder row's views. The constructor assigns none, so all start null.
 */
public final class ReminderViewHolder extends c0_2 {
    public ImageView iconView;
    public TextView daysText;
    public TextView titleText;
    public TextView timeText;
    public Switch enabledSwitch;

    public ReminderViewHolder(View view) {
        super(view);
    }
}
