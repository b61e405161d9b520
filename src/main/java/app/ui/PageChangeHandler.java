package app.ui;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import com.talnotec.taekwondo.activity.ShoppingListActivity;
import com.talnotec.taekwondo.activity.ui.workout.ExerciseDetailActivity;

import androidx.viewpager.widget.ViewPager;

/**
 * Page-change listener whose kind picks the host. Kind 0 treats the target as
 * ExerciseDetailActivity and hides its ad container on page 1, showing it on every other page. Any
 * other kind treats it as ShoppingListActivity and saves the selected position under PAGER_SAVED.
 * The scroll and scroll-state callbacks have empty switches and do nothing.
 */
public final class PageChangeHandler implements ViewPager.OnPageChangeListener {
    /**
     * Typed as KeyEvent.Callback, which every Activity implements; the real class must match kind,
     * or the cast in onPageSelected throws.
     */
    public final KeyEvent.Callback target;
    public final int kind;

    public PageChangeHandler(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Empty per-kind page callbacks
    private final void pageScrolledShoppingList(float f, int i) {
    }

    private final void pageScrolledCalendar(float f, int i) {
    }

    private final void pageScrolledDetail(float f, int i) {
    }

    private final void scrollStateChangedShoppingList(int i) {
    }

    private final void scrollStateChangedCalendar(int i) {
    }

    private final void scrollStateChangedDetail(int i) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // No kind reacts to scroll-state changes.
        switch (this.kind) {
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 0: {
                ExerciseDetailActivity exerciseDetailActivity = (ExerciseDetailActivity) this.target;
                // Only index 1 hides the ads; positions 0, 2 and beyond show them again, so
                // swiping back restores the container.
                if (position == 1) {
                    exerciseDetailActivity.binding.adContainer.setVisibility(View.GONE);
                    return;
                } else {
                    exerciseDetailActivity.binding.adContainer.setVisibility(View.VISIBLE);
                    return;
                }
            }
            default: {
                ShoppingListActivity shoppingListActivity = (ShoppingListActivity) this.target;
                SharedPreferences.Editor editorSaveData = shoppingListActivity.prefs.editor;
                editorSaveData.putInt("PAGER_SAVED", position);
                // commit writes synchronously, so the stored position is updated on each
                // selection.
                editorSaveData.commit();
                return;
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // No kind reacts to scroll offsets.
        switch (this.kind) {
        }
    }
}
