package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;

/**
 * Dialog buttons on the preview screen: kind 0 opens the Wi-Fi picker, any other kind closes the
 * screen.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final PreviewActivity activity;
    public final int kind;

    public DialogClickHandler(PreviewActivity previewActivity, int i) {
        this.kind = i;
        this.activity = previewActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PreviewActivity this$0 = this.activity;
        switch (this.kind) {
            case 0: {
                // The flag is set before leaving for the Wi-Fi settings, so the activity can tell
                // the settings screen was opened.
                this$0.wifiSettingsOpened = true;
                Intent wifi = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
                this$0.startActivity(wifi);
                return;
            }

            default: {
                this$0.finish();
                return;
            }
        }
    }
}
