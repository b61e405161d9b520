package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import callback.HostCallback;

import com.talnotec.taekwondo.activity.SelectExerciseActivity;
import com.talnotec.taekwondo.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.taekwondo.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.taekwondo.model.ExerciseSet;
import com.talnotec.taekwondo.model.Workout;
import com.talnotec.taekwondo.utils.UserPreferences;

import app.ui2.TimerPickerDialogFragment;

import store.WorkoutPlanStore;

import java.util.ArrayList;

import v1.D_2;
import v1.c0_2;

public final class WorkoutEditAdapter extends D_2 implements View.OnClickListener {

    public final WorkoutPlanStore programData;
    public final w7.d_2 selectionState;
    public final CustomMyWorkoutActivity activity;
    public final ArrayList items;
    public boolean editable;
    public HostCallback editorCallback;

    public WorkoutEditAdapter(CustomMyWorkoutActivity activity,
                              WorkoutPlanStore programData, w7.d_2 selectionState, ArrayList items, boolean editable) {
        q(true);
        this.programData = programData;

        this.selectionState = selectionState;
        this.activity = activity;
        this.items = items;
        this.editable = editable;
        UserPreferences.getInstance(activity);
    }

    @Override
    public final c0_2 k(ViewGroup parent, int viewType) {
        // This always throws, so holders for this adapter must never be created through this
        // method.
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public final void i(c0_2 holder, int position) { }


    @Override
    public final void onClick(View view) {
        RecyclerView rv = C4.b_2.q(view);

        View itemView = rv.C(view);
        c0_2 holder = itemView == null ? null : rv.K(itemView);

        int flatPosition = holder.b();
        if (flatPosition == -1) {
            return;
        }

        int layoutPosition = E4.f_2.t0(flatPosition, null, rv.getAdapter(), this);

        // packed position: group in the low 32 bits, child in the high 32 bits
        long packedPosition = selectionState.b == null ? -1L :
                selectionState.b.z.c(layoutPosition);
        // Example: packed 0x0000000300000002 gives group 2, child 3. The -1L fallback gives -1 for
        // both.
        int groupPosition = (int) (packedPosition & 0xFFFFFFFFL);
        int childPosition = (int) (packedPosition >>> 32);

        switch (view.getId()) {
            case 2131362036: {
                // The timer editor opens only when editable is false. Group and child positions
                // are stored on the host before the dialog is shown under the tag "ACTION_EDITOR".
                if (!editable && editorCallback != null) {
                    CustomMyWorkoutActivity host = (CustomMyWorkoutActivity) editorCallback.host;
                    ExerciseSet exerciseSet = host.planStore.getExerciseSet(groupPosition, childPosition);
                    host.editGroupPosition = groupPosition;
                    host.editChildPosition = childPosition;
                    TimerPickerDialogFragment editor = new TimerPickerDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ACTION", exerciseSet);
                    editor.i0(bundle);
                    editor.v0(host.u(), "ACTION_EDITOR");
                }

                break;
            }

            case 2131362235: {

                if (editorCallback != null) {
                    CustomMyWorkoutActivity host = (CustomMyWorkoutActivity) editorCallback.host;
                    // The target group is saved before SelectExerciseActivity starts, and the
                    // host's extras are passed through to it.
                    host.addGroupPosition = groupPosition;
                    Intent intent = new Intent(host, SelectExerciseActivity.class);
                    intent.putExtras(host.extras);
                    host.selectLauncher.x0(intent);
                }

                break;
            }
            case 2131362243: {
                Workout group = (Workout) programData.workouts.get(groupPosition);
                // The data list shrinks first, but the lookup below still uses the group and child
                // pair decoded before the removal.
                group.exerciseSets.remove(childPosition);

                w7.c_2 selectionController = selectionState.b;


                w7.b_2 posMap = selectionController.z;
                // This uses the same packing as above, with child in the high 32 bits and group
                // masked into the low 32. E.g. group 1, child 4 gives 0x0000000400000001. The mask
                // stops a negative group from setting the high bits.
                long target = (long) childPosition << 32 | groupPosition & 0xFFFFFFFFL;
                int flat = posMap.d(target);
                posMap.h(groupPosition, childPosition);
                // -1 means the pair had no flat position, so selectionController.a.e is not
                // called.
                if (flat != -1) {
                    selectionController.a.e(flat, 1);
                }
                break;
            }
            case 2131362244: {
                if (editorCallback != null) {
                    // exerciseId is used as an index into host.exercises, so ids must equal list
                    // positions.
                    int exerciseIndex = programData.getExerciseSet(groupPosition, childPosition).exerciseId;
                    CustomMyWorkoutActivity host = (CustomMyWorkoutActivity) editorCallback.host;
                    Intent intent = new Intent(host, ExerciseDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ExerciseObject", (Parcelable) host.exercises.get(exerciseIndex));
                    intent.putExtras(bundle);
                    host.startActivity(intent);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Nothing happens when source and target slot are the same. The set is removed before
     * insertion, so toAction indexes the list after removal: moving index 0 to 2 in [A, B, C]
     * gives [B, C, A].
     */
    public final void moveItem(int fromWorkout, int fromAction, int toWorkout, int toAction) {
        if (fromWorkout != toWorkout || fromAction != toAction) {
            Workout source = (Workout) programData.workouts.get(fromWorkout);
            Workout target = (Workout) programData.workouts.get(toWorkout);
            ExerciseSet moved = (ExerciseSet) source.exerciseSets.remove(fromAction);
            if (toWorkout != fromWorkout) {
                // Only a move across workouts takes a new position from target.nextPosition, which
                // then advances by one. Within one workout the position is kept.
                moved.position = target.nextPosition++;
            }
            target.exerciseSets.add(toAction, moved);
        }
    }

    @Override
    public final int d(int position) {
        return 0;
    }

    @Override
    public final int b() {
        return 0;
    }

    @Override
    public final long c(int position) {
        return -1L;
    }

}
