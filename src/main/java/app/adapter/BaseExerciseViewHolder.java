/*
 * Base holder for the day rows and exercise rows in the expandable, draggable workout list. The
 * advrecyclerview managers store and read each row's expand and drag flags through the six
 * overrides, which forward to the two state objects held here. DetailedExerciseViewHolder and
 * ExerciseViewHolder add their own views on top.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemState;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;

public abstract class BaseExerciseViewHolder extends RecyclerView.ViewHolder implements ExpandableItemViewHolder, DraggableItemViewHolder {

    public final View rootView;
    public final DraggableItemState dragHelper;
    public final ExpandableItemState expandState = new ExpandableItemState();
    public int position;

    public BaseExerciseViewHolder(View itemView) {
        super(itemView);
        dragHelper = new DraggableItemState();
        // Every subclass does this lookup. WorkoutEditAdapter sets a click listener on this view
        // for child rows and handles it in the onClick case for the same id, so child layouts must
        // contain it.
        rootView = itemView.findViewById(2131362036);
    }

    @Override
    public void setExpandStateFlags(int flags) {
        expandState.setFlags(flags);
    }

    @Override
    public int getExpandStateFlags() {
        return expandState.getFlags();
    }

    @Override
    public ExpandableItemState getExpandState() {
        return expandState;
    }

    @Override
    public void setDragStateFlags(int flags) {
        dragHelper.setFlags(flags);
    }

    @Override
    public int getDragStateFlags() {
        return dragHelper.getFlags();
    }

    @Override
    public DraggableItemState getDragState() {
        return dragHelper;
    }
}
