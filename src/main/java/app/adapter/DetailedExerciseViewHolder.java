/*
 * Child row holder for one exercise set; WorkoutEditAdapter.onCreateChildViewHolder fills its
 * views and sends their clicks to the adapter.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class DetailedExerciseViewHolder extends BaseExerciseViewHolder {
    public TextView titleView, subtitleView;
    public ImageView iconView, actionView;
    public View dividerView;
    public DetailedExerciseViewHolder(View itemView) {
        super(itemView);
    }
}
