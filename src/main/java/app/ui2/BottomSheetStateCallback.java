/*
 * A bottom sheet state callback that does one of two things, chosen by an integer id: it keeps a
 * sheet expanded against drags, or it cancels a dialog once the sheet is hidden.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Id 0 expects a BottomSheetBehavior target and answers a drag by expanding it. Other ids expect a
 * SheetDialog, which is cancelled once hidden.
 */
public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Only 0 has its own branch; every other value takes the default branch.
     */
    public final int id;
    /**
     * Held as Object so one class serves both cases. It is cast only when a matching state
     * arrives, so a target of the wrong type throws ClassCastException at that point.
     */
    public final Object target;

    public BottomSheetStateCallback(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    /**
     * Slide offsets are ignored; only state transitions matter here.
     */
    @Override
    public final void onSlide(View view, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        int kind = this.id;
        switch(kind){
            case 0:
                // Only the start of a drag resets the sheet; settling, collapsed and other states
                // are left alone.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    ((BottomSheetBehavior) this.target).setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
                return;
            default:
                // cancel() rather than dismiss() makes the dialog's cancel listeners run before it
                // closes.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    ((BottomSheetDialog) this.target).cancel();
                    return;
                }
                return;
        }
    }
}
