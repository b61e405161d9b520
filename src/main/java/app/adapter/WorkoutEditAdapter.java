/*
 * Drives the editor for a custom workout: days are expandable groups, and each day's exercise sets
 * are draggable children, all read from and written to programData. The RecyclerView reaches it
 * through the expandable manager's wrapped adapter, which calls the group and child methods, so
 * the plain Adapter methods are stubs. One click listener serves every row and button: onClick
 * maps the clicked row back to a group and child pair, then edits programData or calls into the
 * host activity. Drags change programData through moveItem, and the whole list rebinds when a drag
 * ends.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import callback.HostCallback;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.SelectExerciseActivity;
import com.talnotec.taekwondo.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.taekwondo.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.taekwondo.model.ExerciseItem;
import com.talnotec.taekwondo.model.ExerciseSet;
import com.talnotec.taekwondo.model.Workout;
import com.talnotec.taekwondo.utils.UserPreferences;

import app.ui2.TimerPickerDialogFragment;

import plans.WorkoutPlanStore;

import java.util.ArrayList;
import java.util.List;

public final class WorkoutEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ExpandableItemAdapter<ExerciseViewHolder, DetailedExerciseViewHolder>,
        ExpandableDraggableItemAdapter<ExerciseViewHolder, DetailedExerciseViewHolder>, View.OnClickListener {

    /**
     * Holds the days, each a Workout with its exerciseSets. Counts, binding, deletes and moves all
     * read or change it directly.
     */
    public final WorkoutPlanStore programData;
    /**
     * Converts between flat list positions and packed group/child positions in onClick.
     */
    public final RecyclerViewExpandableItemManager expandableItemManager;
    public final CustomMyWorkoutActivity activity;
    /**
     * Exercise catalogue, indexed by an ExerciseSet's reps value to find the ExerciseItem a child
     * row shows.
     */
    public final ArrayList items;
    /**
     * The row tap opens the timer editor only while this is false.
     */
    public boolean editable;
    /**
     * Its host is cast to CustomMyWorkoutActivity. While it is null, the row tap, add and detail
     * clicks do nothing, but delete still works.
     */
    public HostCallback editorCallback;

    public WorkoutEditAdapter(CustomMyWorkoutActivity activity,
                              WorkoutPlanStore programData, RecyclerViewExpandableItemManager expandableItemManager, ArrayList items, boolean editable) {
        // Stable ids must be set before any observer registers, because RecyclerView throws if
        // this changes once observers exist.
        setHasStableIds(true);
        this.programData = programData;

        this.expandableItemManager = expandableItemManager;
        this.activity = activity;
        this.items = items;
        this.editable = editable;
        UserPreferences.getInstance(activity);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders come from onCreateGroupViewHolder and onCreateChildViewHolder through the
        // wrapper; attaching this adapter directly to a RecyclerView ends here.
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }


    @Override
    public final void onClick(View view) {
        // The clicked view may be a button inside a row, so the containing row view is found first
        // to get its holder.
        RecyclerView rv = RecyclerViewAdapterUtils.getParentRecyclerView(view);

        View itemView = rv.findContainingItemView(view);
        RecyclerView.ViewHolder holder = itemView == null ? null : rv.getChildViewHolder(itemView);

        // -1 means the row is not bound to a position, for example while it is being removed, so
        // the click is ignored.
        int flatPosition = holder.getAdapterPosition();
        if (flatPosition == -1) {
            return;
        }

        // Converts the position in the RecyclerView's outermost adapter down to this adapter's
        // layer before it is read as an expandable position.
        int layoutPosition = WrapperAdapterUtils.unwrapPosition(rv.getAdapter(), this, null, flatPosition);

        // packed position: group in the low 32 bits, child in the high 32 bits
        long packedPosition = expandableItemManager.getExpandablePosition(layoutPosition);
        // For example, group 2 and child 5 pack to (5L << 32) | 2: the mask gives 2, and the
        // unsigned shift gives 5.
        int groupPosition = (int) (packedPosition & 0xFFFFFFFFL);
        int childPosition = (int) (packedPosition >>> 32);

        switch (view.getId()) {
            // Row tap: stores the pair on the host, then shows TimerPickerDialogFragment with that
            // set under ACTION, tagged ACTION_EDITOR. The set is read from host.planStore, not
            // from programData.
            case 2131362036: {
                if (!editable && editorCallback != null) {
                    CustomMyWorkoutActivity host = (CustomMyWorkoutActivity) editorCallback.host;
                    ExerciseSet exerciseSet = host.planStore.getExerciseSet(groupPosition, childPosition);
                    host.editGroupPosition = groupPosition;
                    host.editChildPosition = childPosition;
                    TimerPickerDialogFragment editor = new TimerPickerDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ACTION", exerciseSet);
                    editor.setArguments(bundle);
                    editor.show(host.getSupportFragmentManager(), "ACTION_EDITOR");
                }

                break;
            }

            // Add button: records the day on the host and launches SelectExerciseActivity with the
            // host's extras through its selectLauncher. Only the group part of the position is
            // used.
            case 2131362235: {

                if (editorCallback != null) {
                    CustomMyWorkoutActivity host = (CustomMyWorkoutActivity) editorCallback.host;
                    host.addGroupPosition = groupPosition;
                    Intent intent = new Intent(host, SelectExerciseActivity.class);
                    intent.putExtras(host.extras);
                    host.selectLauncher.launch(intent);
                }

                break;
            }
            // Delete: removes the set from the day's list first, then looks up the flat position
            // of the same pair to notify one removed row.
            case 2131362243: {
                Workout group = (Workout) programData.days.get(groupPosition);
                group.exerciseSets.remove(childPosition);
                // & binds tighter than |, so this is (child << 32) | (group masked to 32 bits),
                // the same packing decoded above; for example, child 3 and group 1 give (3L << 32)
                // | 1.
                long target = (long) childPosition << 32 | groupPosition & 0xFFFFFFFFL;
                int flat = expandableItemManager.getFlatPosition(target);
                // -1 means the pair had no flat position, so notifyItemRangeRemoved is not
                // called.
                if (flat != -1) {
                    notifyItemRangeRemoved(flat, 1);
                }
                break;
            }
            // Detail button: the set's reps is the index into host.exercises, and that item is
            // sent under ExerciseObject to ExerciseDetailActivity.
            case 2131362244: {
                if (editorCallback != null) {
                    int exerciseIndex = programData.getExerciseSet(groupPosition, childPosition).reps;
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
     * Removes the set, then inserts it at toAction in the list as shortened by the removal. For
     * example, within one day [A, B, C, D], moving 0 to 2 gives [B, C, A, D]. A move to another
     * day gives the set the target's nextSetOrder and advances that counter, while a move within a
     * day keeps its order. The same day and index is a no-op.
     */
    public final void moveItem(int fromWorkout, int fromAction, int toWorkout, int toAction) {
        if (fromWorkout != toWorkout || fromAction != toAction) {
            Workout source = (Workout) programData.days.get(fromWorkout);
            Workout target = (Workout) programData.days.get(toWorkout);
            ExerciseSet moved = (ExerciseSet) source.exerciseSets.remove(fromAction);
            if (toWorkout != fromWorkout) {
                moved.order = target.nextSetOrder++;
            }
            target.exerciseSets.add(toAction, moved);
        }
    }

    /**
     * These plain Adapter methods do not produce the rows; the rows come from the group and child
     * methods through the wrapper.
     */
    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final int getItemCount() {
        return 0;
    }

    @Override
    public final long getItemId(int position) {
        return -1L;
    }

    // The rows, which the expandable item manager's wrapper shows: one group per day, one child
    // per exercise set of that day. Rows are keyed by their position; every change notifies the
    // list.

    @Override
    public int getGroupCount() {
        return programData.days.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return ((Workout) programData.days.get(groupPosition)).exerciseSets.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public ExerciseViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // The add icon's clicks go to onClick, and onCheckCanExpandOrCollapseGroup keeps those
        // taps from also folding the day.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workout_day, parent, false);
        ExerciseViewHolder holder = new ExerciseViewHolder(view);
        holder.titleView = view.findViewById(R.id.txt_name);
        holder.iconView = view.findViewById(R.id.img_add);
        holder.iconView.setOnClickListener(this);
        return holder;
    }

    @Override
    public DetailedExerciseViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workout_exercise, parent, false);
        DetailedExerciseViewHolder holder = new DetailedExerciseViewHolder(view);
        holder.titleView = view.findViewById(R.id.txt_name);
        holder.subtitleView = view.findViewById(R.id.txt_time);
        holder.iconView = view.findViewById(R.id.img_detail);
        holder.actionView = view.findViewById(R.id.img_delete);
        // Listeners are set once per holder. onClick finds the group and child at click time, so a
        // recycled holder still acts on its current row.
        holder.rootView.setOnClickListener(this);
        holder.iconView.setOnClickListener(this);
        holder.actionView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindGroupViewHolder(ExerciseViewHolder holder, int groupPosition, int viewType) {
        holder.titleView.setText(((Workout) programData.days.get(groupPosition)).focus);
    }

    /**
     * Payloads are ignored; every partial update does a full bind.
     */
    @Override
    public void onBindGroupViewHolder(ExerciseViewHolder holder, int groupPosition, int viewType, List<Object> payloads) {
        onBindGroupViewHolder(holder, groupPosition, viewType);
    }

    /** An exercise's name, its seconds ("00:45") or repetitions ("x12") as its unit says, and its picture. */
    @Override
    public void onBindChildViewHolder(DetailedExerciseViewHolder holder, int groupPosition, int childPosition, int viewType) {
        // set.reps picks the exercise from items, and set.weight is the amount. For example,
        // weight 75 shows 01:15 when the unit contains s, and x75 otherwise.
        ExerciseSet set = programData.getExerciseSet(groupPosition, childPosition);
        ExerciseItem exercise = (ExerciseItem) items.get(set.reps);
        holder.titleView.setText(exercise.exerciseName);
        if (exercise.unit.contains("s")) {
            holder.subtitleView.setText(String.format("%02d:%02d", set.weight / 60, set.weight % 60));
        } else {
            holder.subtitleView.setText("x" + set.weight);
        }
        // The picture is read from the app's assets, under exercises, named by the exercise's
        // videoUrl plus .jpg.
        Glide.with(holder.iconView).load(Uri.parse("file:///android_asset/exercises/" + exercise.videoUrl + ".jpg")).into(holder.iconView);
    }

    @Override
    public void onBindChildViewHolder(DetailedExerciseViewHolder holder, int groupPosition, int childPosition, int viewType, List<Object> payloads) {
        onBindChildViewHolder(holder, groupPosition, childPosition, viewType);
    }

    /** A tap on a day folds or unfolds its exercises, except a tap on its add button (x, y in the row). */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(ExerciseViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // The left and top edges count as inside, while the right and bottom do not. With the icon
        // spanning x 200 to 248 and y inside its height, x 210 returns false and x 248 returns
        // true.
        View add = holder.iconView;
        return x < add.getLeft() || x >= add.getRight() || y < add.getTop() || y >= add.getBottom();
    }

    /**
     * All four hooks allow every expand and collapse, and every day starts expanded.
     */
    @Override
    public boolean onHookGroupExpand(int groupPosition, boolean fromUser) {
        return true;
    }

    @Override
    public boolean onHookGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        return true;
    }

    @Override
    public boolean onHookGroupCollapse(int groupPosition, boolean fromUser) {
        return true;
    }

    @Override
    public boolean onHookGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
        return true;
    }

    @Override
    public boolean getInitialGroupExpandedState(int groupPosition) {
        return true;
    }

    // Drag and drop (RecyclerViewDragDropManager): an exercise moves within its day or to another
    // day, anywhere in the list; the days stay where they are.

    @Override
    public boolean onCheckGroupCanStartDrag(ExerciseViewHolder holder, int groupPosition, int x, int y) {
        // Days can never be dragged or dropped, which is why onMoveGroupItem is empty.
        return false;
    }

    @Override
    public boolean onCheckChildCanStartDrag(DetailedExerciseViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        // A child drag may start from any touch point on the row.
        return true;
    }

    @Override
    public ItemDraggableRange onGetGroupItemDraggableRange(ExerciseViewHolder holder, int groupPosition) {
        return null;
    }

    @Override
    public ItemDraggableRange onGetChildItemDraggableRange(DetailedExerciseViewHolder holder, int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public void onMoveGroupItem(int fromGroupPosition, int toGroupPosition) {
    }

    @Override
    public void onMoveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition) {
        // Forwards to moveItem, which edits programData in place.
        moveItem(fromGroupPosition, fromChildPosition, toGroupPosition, toChildPosition);
    }

    @Override
    public boolean onCheckGroupCanDrop(int draggingGroupPosition, int dropGroupPosition) {
        return false;
    }

    @Override
    public boolean onCheckChildCanDrop(int draggingGroupPosition, int draggingChildPosition, int dropGroupPosition, int dropChildPosition) {
        // A child may be dropped into any day at any position.
        return true;
    }

    @Override
    public void onGroupDragStarted(int groupPosition) {
    }

    @Override
    public void onChildDragStarted(int groupPosition, int childPosition) {
    }

    @Override
    public void onGroupDragFinished(int fromGroupPosition, int toGroupPosition, boolean result) {
    }

    /** Rows are keyed by their position, so the moved rows are bound again. */
    @Override
    public void onChildDragFinished(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition, boolean result) {
        // Runs whether or not result reports a successful drop.
        notifyDataSetChanged();
    }
}
