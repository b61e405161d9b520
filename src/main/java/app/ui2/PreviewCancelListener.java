/*
 * When the preview dialog is cancelled, finishes the activity registered as the dialog's listener,
 * if one is set.
 */
package app.ui2;

import android.content.DialogInterface;

import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;

public final class PreviewCancelListener implements DialogInterface.OnCancelListener {
    public final PreviewDialog owner;

    public PreviewCancelListener(PreviewDialog previewDialog) {
        this.owner = previewDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The listener is cast to PreviewActivity, so any other PreviewDialogListener
        // implementation throws ClassCastException here.
        PreviewDialogListener previewListener = this.owner.listener;
        if (previewListener != null) {
            ((PreviewActivity) previewListener).finish();
        }
    }
}
