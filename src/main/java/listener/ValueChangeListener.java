package listener;

import android.net.Uri;
import android.widget.NumberPicker;

import com.talnotec.taekwondo.customui.DialogSelectSpeed;

/**
 * The speed picker of DialogSelectSpeed (kind 1): the picked position selects the speed, and the
 * preview video is prepared again so that it plays at that speed. Saving happens on OK.
 */
public final class ValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final DialogSelectSpeed dialog;

    public ValueChangeListener(int kind, DialogSelectSpeed dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        dialog.currentSpeed = dialog.speedValues[newVal];
        dialog.mVideoView.setVideoURI(Uri.parse(dialog.videoUrl));
        dialog.mVideoView.start();
    }
}
