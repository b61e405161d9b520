/*
 * An ItemTouchHelper callback that lets the user reorder exercise rows by dragging them vertically
 * while the adapter is in edit mode. Each move shifts the item within the adapter's exercise list
 * and notifies the adapter. During a drag, the row is lifted above its siblings by raising its
 * elevation, and the old elevation is kept in a view tag. clearView restores that elevation and
 * resets translation, alpha and background. The swipe branch in onChildDraw fades a row by its
 * horizontal offset.
 */
package app.ui2;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ExerciseAdapter2;
import app.adapter.ExerciseViewHolder2;


public final class SwipeCallback extends ItemTouchHelper.Callback {
    /**
     * Shared with the adapter: its editMode flag is read here, and its exercises list is changed
     * in place.
     */
    public final ExerciseAdapter2 adapter;

    public SwipeCallback(ExerciseAdapter2 adapter) {
        this.adapter = adapter;
    }

    /** Rows move up and down in edit mode; they are never swiped. */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Read again for each gesture, so a change to editMode takes effect on the next drag;
        // flags of 0 disable dragging and swiping alike.
        return adapter.editMode ? makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) : 0;
    }

    /** Moves the dragged exercise to the row it is over. */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Both positions are taken before the list changes. For example, in [A,B,C,D,E], dragging
        // B (1) over D (3) removes index 1 to give [A,C,D,E], then inserting at 3 gives
        // [A,C,D,B,E], so D moves to 2.
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        adapter.exercises.add(to, adapter.exercises.remove(from));
        // notifyItemMoved keeps the dragged view holder bound to its row, so the drag continues
        // after the data moves.
        adapter.notifyItemMoved(from, to);
        // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking from the
        // new position.
        return true;
    }

    /** Not reached: getMovementFlags gives no swipe direction. */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView;
        // The tag holds the elevation the item had before it was lifted
        Object tag = itemView.getTag(2131362289);
        // The tag holds a Float only when onChildDraw lifted the row; otherwise the elevation is
        // left unchanged.
        if (tag instanceof Float) {
            float originalElevation = (Float) tag;
            ViewCompat.setElevation(itemView, originalElevation);
        }

        // Clearing the tag lets the next drag record a fresh original elevation.
        itemView.setTag(2131362289, (Object) null);
        // Translation and alpha are reset because onChildDraw changed them on every frame.
        itemView.setTranslationX(0.0F);
        itemView.setTranslationY(0.0F);
        viewHolder.itemView.setAlpha(1.0F);
        if (viewHolder instanceof DraggableViewHolder) {
            ((ExerciseViewHolder2)((DraggableViewHolder)viewHolder)).itemView.setBackgroundColor(0);
        }

    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Alpha falls linearly with horizontal distance: on a 400 px wide row, a dX of 100 or -100
        // gives 0.75, and a dX of 400 gives 0.
        float alpha = 1.0F - Math.abs(dX) / (float)viewHolder.itemView.getWidth();
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            View itemView = viewHolder.itemView;
            // The lift runs once per drag: the tag is null only before the first active frame, and
            // clearView clears it again afterwards.
            if (isCurrentlyActive && itemView.getTag(2131362289) == null) {
                Float originalElevation = ViewCompat.getElevation(itemView);
                int childCount = recyclerView.getChildCount();
                // Starts at 0, so with no siblings, or none raised, the dragged row ends at
                // elevation 1.
                float highestElevation = 0.0F;

                for(int i = 0; i < childCount; ++i) {
                    View child = recyclerView.getChildAt(i);
                    if (child != viewHolder.itemView) {
                        float elevation = ViewCompat.getElevation(child);
                        if (elevation > highestElevation) {
                            highestElevation = elevation;
                        }
                    }
                }

                // Lift the dragged item above all its siblings
                ViewCompat.setElevation(viewHolder.itemView, highestElevation + 1.0F);
                // The old elevation is saved only after the new one is applied, which the null
                // check above relies on to run this block once.
                viewHolder.itemView.setTag(2131362289, originalElevation);
            }

            // During a drag, the row follows the finger on both axes.
            viewHolder.itemView.setTranslationX(dX);
            viewHolder.itemView.setTranslationY(dY);
        }

    }
}
