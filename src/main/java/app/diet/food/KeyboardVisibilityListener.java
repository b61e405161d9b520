package app.diet.food;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.talnotec.taekwondo.activity.ui.food.AddFoodActivity;

/**
 * Watches layout passes of the given view. lastHeight is 0 until the first pass, so the first pass
 * only records a height.
 */
public final class KeyboardVisibilityListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    public final AddFoodActivity activity;
    public final Rect rootView;
    public int lastHeight;
    public final View param;

    public KeyboardVisibilityListener(AddFoodActivity activity, View view) {
        this.activity = activity;
        this.param = view;
        Rect rect = new Rect();
        this.rootView = rect;
    }

    // Hides the view once the visible area shrinks by more than 150 px (keyboard shown).
    @Override
    public final void onGlobalLayout() {
        this.param.getWindowVisibleDisplayFrame(this.rootView);
        int visibleHeight = this.rootView.height();
        int height = this.lastHeight;
        if (height != 0) {
            // For example, 1800 px before and 1100 px now: 1800 > 1250, so the view is hidden (8
            // is View.GONE). Nothing in this listener shows it again.
            if (height > visibleHeight + 150) {
                this.activity.binding.root.setVisibility(8);
            }
        }
        this.lastHeight = visibleHeight;
    }
}
