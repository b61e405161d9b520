/*
 * One click handler for three kinds of rows, chosen by mode. Mode 0 opens a reminder for editing
 * in its ReminderFragment. Mode 1 asks for confirmation and, on OK, deletes the reminder through
 * ReminderDialogClickListener. Any other mode treats owner as a ProgramAdapter and opens a program
 * screen based on the program's type. The owner and item passed in must match the mode, or the
 * casts fail on click.
 */
package app.workout.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.adapter.ProgramAdapter;
import app.diet.food.ReminderAdapter;

import com.talnotec.taekwondo.fragment.WeekGoalFragment;
import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;
import com.talnotec.taekwondo.activity.ui.workout.ProgramActivity;
import com.talnotec.taekwondo.fragment.ReminderFragment;
import com.talnotec.taekwondo.model.PlanSummary;
import com.talnotec.taekwondo.model.ProgramObject;

import androidx.recyclerview.widget.RecyclerView;

public final class WorkoutClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Modes 0 and 1 expect a ReminderAdapter whose owner is a ReminderFragment; any other mode
     * expects a ProgramAdapter.
     */
    public final RecyclerView.Adapter owner;
    public final Object item;

    public WorkoutClickListener(RecyclerView.Adapter owner, Object item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((ReminderFragment) ((ReminderAdapter) owner).owner).editReminder((PlanSummary) item);
                break;
            case 1: {
                ReminderFragment reminderFragment = (ReminderFragment) ((ReminderAdapter) owner).owner;
                com.google.android.material.dialog.MaterialAlertDialogBuilder alertBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(reminderFragment.requireContext());
                alertBuilder.setTitle(reminderFragment.getString(2132017580));
                // A null listener means Cancel only closes the dialog.
                alertBuilder.setNegativeButton(reminderFragment.getString(android.R.string.cancel), null);
                // The dialog listener's mode 1 is non-zero, so it takes the delete branch.
                alertBuilder.setPositiveButton(reminderFragment.getString(android.R.string.ok), new ReminderDialogClickListener(reminderFragment, (PlanSummary) item, 1));
                alertBuilder.show();
                break;
            }
            default:
                WeekGoalFragment weekGoalFragment = (WeekGoalFragment) ((ProgramAdapter) owner).payload;
                // With no payload set on the adapter, the click does nothing.
                if (weekGoalFragment != null) {
                    ProgramObject programObject = (ProgramObject) item;
                    weekGoalFragment.getClass();
                    int type = programObject.type;
                    // Type 1 opens ProgramActivity and type 2 opens PreviewActivity, both with the
                    // program under "PLAN"; any other type does nothing.
                    if (type == 1) {
                        Intent intent = new Intent(weekGoalFragment.requireActivity(), ProgramActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PLAN", programObject);
                        intent.putExtras(bundle);
                        weekGoalFragment.startActivity(intent);
                        break;
                    } else if (type == 2) {
                        Intent intent = new Intent(weekGoalFragment.requireActivity(), PreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PLAN", programObject);
                        // From here the preview always starts at DAY_NUMBER 0.
                        bundle.putInt("DAY_NUMBER", 0);
                        intent.putExtras(bundle);
                        weekGoalFragment.startActivity(intent);
                    }
                }
                break;
        }
    }
}
