package app.ui2;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;

import app.ui.DialogClickHandler;

/**
 * Tells that the exercise videos could not be downloaded. Its buttons open the Wi-Fi settings or
 * close the preview; cancelling it closes the preview too.
 */
public final class PreviewDialog {
    public final PreviewDialogListener listener;
    private final PreviewActivity activity;

    public PreviewDialog(PreviewActivity activity) {
        this.activity = activity;
        this.listener = activity;
    }

    public void show() {
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.preview_download_failed)
                .setMessage(R.string.preview_check_connection)
                .setPositiveButton(R.string.preview_wifi, new DialogClickHandler(activity, 0))
                .setNegativeButton(R.string.preview_close, new DialogClickHandler(activity, 1))
                .create();
        dialog.setOnCancelListener(new PreviewCancelListener(this));
        dialog.show();
    }
}
