/*
 * When a bottom sheet dialog is shown, finds its sheet container and installs a state callback
 * that pulls the sheet back to expanded whenever a drag starts. It then sizes the container to 90%
 * of the screen height and opens it fully. The screen size comes from the owner's context, so the
 * owner must be attached to an Activity when the dialog appears.
 */
package app.ui2;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talnotec.taekwondo.customui.DialogSound;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * Used only to reach an Activity for the display metrics.
     */
    public final DialogSound owner;

    public BottomSheetShowListener(DialogSound confirmDialogFragment) {
        this.owner = confirmDialogFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DialogSound confirmDialogFragment = this.owner;
        // The cast assumes this listener is only set on a BottomSheetDialog; any other dialog type
        // throws ClassCastException here.
        FrameLayout frameLayout = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(2131362083);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        // Id 0 selects the branch that answers a drag by expanding the behavior passed as its
        // target.
        BottomSheetStateCallback callback = new BottomSheetStateCallback(behavior, 0);
        // setBottomSheetCallback removes every callback, including ones the library registered itself,
        // leaving only the state callback.
        Log.w("BottomSheetBehavior",
                "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
        // Replace all existing callbacks with the state callback
        behavior.setBottomSheetCallback(callback);
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        // The metrics are filled from the owner's activity; a context that is not an Activity
        // fails the cast with ClassCastException.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) confirmDialogFragment.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The cast truncates toward zero: on a 2000 px tall screen this is 1800, and on 1999 px it
        // is 1799.1, so 1799.
        int sheetHeight = (int) (((float) displayMetrics.heightPixels) * 0.9f);
        if (layoutParams != null) {
            layoutParams.height = sheetHeight;
        }
        frameLayout.setLayoutParams(layoutParams);
        // Expands the sheet, the same call the state callback makes when it sees a drag.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
