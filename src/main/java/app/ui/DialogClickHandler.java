/*
 * Handles a PreviewActivity dialog button: kind 0 records on the activity that Wi-Fi settings were
 * opened and starts the system Wi-Fi picker, and any other kind finishes the activity.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final PreviewActivity activity;
    public final int kind;

    public DialogClickHandler(PreviewActivity previewActivity, int kind) {
        this.kind = kind;
        this.activity = previewActivity;
    }

    /**
     * The button index is ignored; only kind decides the action.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PreviewActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                activity.wifiSettingsOpened = true;
                Intent wifi = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
                activity.startActivity(wifi);
                return;
            }

            default: {
                activity.finish();
                return;
            }
        }
    }
}
