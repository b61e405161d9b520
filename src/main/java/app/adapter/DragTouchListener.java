/*
 * Starts a drag of one exercise row when its handle is pressed. ExerciseAdapter2 attaches one
 * instance to each row it binds. On a press, it takes the ItemTouchHelper, SwipeCallback and
 * RecyclerView from the adapter's activity, checks that the callback permits dragging and that the
 * row still belongs to that list, then hands the holder to the helper. Every other touch action
 * passes through with nothing done.
 */
package app.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.ui2.SwipeCallback;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class DragTouchListener implements View.OnTouchListener {

    public final ExerciseAdapter2 adapter;
    public final ExerciseViewHolder2 holder;

    public DragTouchListener(ExerciseAdapter2 adapter, ExerciseViewHolder2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        // Pressing the handle starts dragging the row
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ItemTouchHelper touchHelper = adapter.activity.itemTouchHelper;
            SwipeCallback swipeCallback = adapter.activity.swipeCallback;
            RecyclerView recyclerView = adapter.activity.mDemoRc;
            ViewHolder viewHolder = this.holder;

            boolean isGridLayout = recyclerView.getLayoutManager() instanceof GridLayoutManager;

            boolean canDrag = true;

            // The flags are first converted for the list's layout direction; when the masked bits
            // come out zero, dragging counts as disabled and only an error is logged.
            if ((swipeCallback.convertToAbsoluteDirection(196611, recyclerView.getLayoutDirection()) & 0xff0000) == 0) {
                canDrag = false;
            }

            if (canDrag) {
                // A recycled or detached row whose view sits under another parent is refused,
                // because the helper can only drag children of the list it controls.
                if (viewHolder.itemView.getParent() != recyclerView) {
                    Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                } else {
                    touchHelper.startDrag(viewHolder);
                }
            } else {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            }
        }

        // Returning false leaves the touch unconsumed, so the handle's other touch handling still
        // sees the event.
        return false;
    }
}
