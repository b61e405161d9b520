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
    public final Rect visibleFrame;
    public int lastHeight;
    public final View view;

    public KeyboardVisibilityListener(AddFoodActivity activity, View view) {
        this.activity = activity;
        this.view = view;
        this.visibleFrame = new Rect();
    }

    // Hides the banner once the visible area shrinks by more than 150 px (keyboard shown).
    @Override
    public final void onGlobalLayout() {
        this.view.getWindowVisibleDisplayFrame(this.visibleFrame);
        int visibleHeight = this.visibleFrame.height();
        int previousHeight = this.lastHeight;
        if (previousHeight != 0) {
            // For example, 1800 px before and 1100 px now: 1800 > 1250, so the banner is hidden.
            // Nothing in this listener shows it again.
            if (previousHeight > visibleHeight + 150) {
                this.activity.binding.bannerLayout.setVisibility(View.GONE);
            }
        }
        this.lastHeight = visibleHeight;
    }
}
