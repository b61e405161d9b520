/*
 * Handles clicks on an exercise-picker row, and is created twice per ExerciseSelectViewHolder:
 * once for the check area and once for the detail button. Both paths find the row's ExerciseItem
 * by adapter position in the adapter's items list, and take the host SelectExerciseActivity from
 * adapter.extra. A toggle keeps three things in step: the row's checkbox, the adapter's boolean
 * array, and the activity's selectedExercises list with its action-bar count. Premium items stay
 * unselected for users who are not premium.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import binding.ExerciseItemBinding;

import com.talnotec.taekwondo.activity.SelectExerciseActivity;
import com.talnotec.taekwondo.activity.ui.premium.PremiumActivity;
import com.talnotec.taekwondo.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.taekwondo.model.ExerciseItem;
import com.talnotec.taekwondo.utils.UserPreferences;

import java.util.ArrayList;

public final class ExerciseCheckClickListener implements View.OnClickListener {
    public final ExerciseSelectViewHolder owner;
    public final int mode;

    public ExerciseCheckClickListener(ExerciseSelectViewHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    // mode 0 toggles the exercise selection, any other mode opens the exercise details
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ExerciseSelectViewHolder holder = this.owner;
                int position = holder.getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION: the row has no current adapter position, so the
                // click is dropped instead of reading the wrong item.
                if(position == -1) {
                    return;
                }

                ExerciseAdapter adapter = holder.parentAdapter;
                ExerciseItem item = (ExerciseItem) ((ArrayList) adapter.items).get(position);
                SelectExerciseActivity activity = (SelectExerciseActivity) adapter.extra;
                // A premium item is never toggled for a non-premium user. When the activity is
                // known, the premium screen opens with request code 1111.
                if(item.premium == 1 && !((UserPreferences) adapter.prefs).isPremiumMember()) {
                    Toast.makeText(((SelectExerciseActivity) adapter.context), "Please join premium member!", Toast.LENGTH_SHORT).show();
                    if(activity != null) {
                        Intent intent = new Intent(activity, PremiumActivity.class);
                        activity.startActivityForResult(intent, 1111);
                    }

                    return;
                }

                ExerciseItemBinding binding = holder.binding;
                boolean checked = binding.checkBox.isChecked();

                // The array slot is chosen by the item's restSeconds value, not by its row
                // position.
                binding.checkBox.setChecked(!checked);
                ((boolean[]) adapter.data)[item.restSeconds] = !checked;
                // Without a host activity, the checkbox and the array have already changed, but
                // the selection list and subtitle are left alone.
                if(activity == null) {
                    return;
                }

                // checked holds the state before the flip, so false here means the box was just
                // ticked.
                if(!checked) {
                    // Each selection resets actionTime: 30 when the unit contains "s", otherwise 15.
                    item.actionTime = item.unit.contains("s") ? 30:15;
                    activity.selectedExercises.add(item);
                    ActionBar actionBar = activity.actionBar;
                    if(actionBar != null) {
                        // The subtitle is the selection count, a space, then a string resource;
                        // for example, 3 selected items give "3 " followed by that text.
                        StringBuilder subtitle = new StringBuilder();
                        subtitle.append(activity.selectedExercises.size());
                        subtitle.append(" ");
                        subtitle.append(activity.getString(2132017605));
                        actionBar.setSubtitle(subtitle.toString());
                    }

                    return;
                }

                // indexOf matches with equals and only the first match is removed. An item not in
                // the list leaves the list unchanged, but the subtitle is still refreshed.
                int index = activity.selectedExercises.indexOf(item);
                if(index >= 0) {
                    activity.selectedExercises.remove(index);
                }

                ActionBar actionBar = activity.actionBar;
                if(actionBar != null) {
                    StringBuilder subtitle = new StringBuilder();
                    subtitle.append(activity.selectedExercises.size());
                    subtitle.append(" ");
                    subtitle.append(activity.getString(2132017605));
                    actionBar.setSubtitle(subtitle.toString());
                }

                return;
            }
            default: {
                ExerciseSelectViewHolder holder = this.owner;
                int position = holder.getAdapterPosition();
                if(position == -1) {
                    return;
                }

                ExerciseItem item = (ExerciseItem) ((ArrayList) holder.parentAdapter.items).get(position);
                SelectExerciseActivity activity = (SelectExerciseActivity) holder.parentAdapter.extra;
                if(activity == null) {
                    return;
                }

                // The item goes in as a Parcelable under ExerciseObject, the same key
                // WorkoutEditAdapter uses to open ExerciseDetailActivity.
                Intent intent = new Intent(activity, ExerciseDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("ExerciseObject", item);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
