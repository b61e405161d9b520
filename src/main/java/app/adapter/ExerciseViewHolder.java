/*
 * Day row holder; WorkoutEditAdapter.onCreateGroupViewHolder sets its title and add icon and sends
 * the icon's clicks to the adapter.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ExerciseViewHolder extends BaseExerciseViewHolder {
    public TextView titleView;
    public ImageView iconView;
    public ExerciseViewHolder(View itemView) {
        super(itemView);
    }
}
