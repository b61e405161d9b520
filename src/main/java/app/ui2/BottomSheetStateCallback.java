package app.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import sheet.SheetCallback;
import sheet.SheetDialog;

/**
 * Id 0 expects a BottomSheetBehavior target and answers state 1 with I(3). Other ids expect a
 * SheetDialog, which is cancelled at state 5.
 */
public final class BottomSheetStateCallback extends SheetCallback {
    public final int id;
    public final Object target;

    public BottomSheetStateCallback(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onSlide(View view) {
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        int kind = this.id;
        switch(kind){
            case 0:
                // A target of the wrong type for its id throws ClassCastException.
                if (newState == 1) {
                    ((BottomSheetBehavior) this.target).I(3);
                    return;
                }
                return;
            default:
                if (newState == 5) {
                    ((SheetDialog) this.target).cancel();
                    return;
                }
                return;
        }
    }
}
