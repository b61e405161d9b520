/*
 * Binds DialogSelectSpeed to its layout: it fills the picker and video view fields and points the
 * OK and Cancel buttons at the dialog's onClick through debouncing listeners.
 */
package com.talnotec.taekwondo.customui;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class DialogSelectSpeed_ViewBinding implements Unbinder {

    public DialogSelectSpeed_ViewBinding(final DialogSelectSpeed target, View source) {

        target.mSpeedNpk = Utils.castView(Utils.findRequiredView(source, R.id.npk_speed, "field 'mSpeedNpk'"), R.id.npk_speed, "field 'mSpeedNpk'", NumberPicker.class);
        target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);

        // Both buttons reach the same onClick, which tells them apart by view id; a missing id
        // makes findRequiredView fail.
        View cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");

        this.cancelButton = cancelView;

        cancelView.setOnClickListener(new CancelClickListener(target));

        View okView = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");

        this.okButton = okView;

        okView.setOnClickListener(new OkClickListener(target));

    }

    public View cancelButton;
    public View okButton;

    @Override
    public void unbind() {
    }
}
