/*
 * Holder for one day row of a program list; tapping the whole row decides whether that day may
 * open. A day opens when its position is at most the host ProgramActivity's completedDays, so
 * completed days and the next one open. Later days show the day dialog for completedDays instead.
 * Programs of type 1 apply this rule only while needsConfirm is set, and otherwise just show a
 * toast.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talnotec.taekwondo.activity.ui.workout.ProgramActivity;
import com.talnotec.taekwondo.model.Workout;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgramViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ExerciseAdapter adapter;
    public final TextView titleView, subtitleView, durationView, countView;
    public final ImageView iconView;

    public ProgramViewHolder(ExerciseAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Views are looked up once here, and the whole row, not one child view, gets the click
        // listener.
        titleView = itemView.findViewById(2131362850);
        subtitleView = itemView.findViewById(2131362849);
        durationView = itemView.findViewById(2131362848);
        countView = itemView.findViewById(2131362852);
        itemView.findViewById(2131362244);
        iconView = itemView.findViewById(2131362242);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int position = getAdapterPosition();
        if (position == -1) {
            return;
        }

        ExerciseAdapter adapter = this.adapter;
        Workout program = ((List<Workout>) adapter.data).get(position);

        // adapter.extra must be the ProgramActivity; when there is no host, the tap does nothing.
        ProgramActivity activity = (ProgramActivity) adapter.extra;

        if(activity == null) return;

        if(activity.program.type == 1) {
            if (activity.needsConfirm) {
                // For example, with completedDays 2, positions 0, 1 and 2 open, and position 3 or
                // later calls showDayDialog(2).
                if (position < activity.completedDays + 1) {
                    activity.openDay(position);
                } else {
                    activity.showDayDialog(activity.completedDays);
                }
            } else {
                if(activity.program.type == 1){
                    Toast.makeText(activity, "Click: " + activity.getString(2132017650), Toast.LENGTH_SHORT).show();
                }
            }


            return;
        }

        if (position < activity.completedDays + 1) {
            activity.openDay(position);
        } else {
            activity.showDayDialog(activity.completedDays);
        }
    }
}
