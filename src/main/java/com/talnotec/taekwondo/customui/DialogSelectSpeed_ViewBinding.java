package com.talnotec.taekwondo.customui;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import u2.c_2;

public class DialogSelectSpeed_ViewBinding implements Unbinder {

    public DialogSelectSpeed_ViewBinding(final DialogSelectSpeed target, View source) {

        // Both ids must exist in source. Fields are assigned directly, so they cannot be private.
        target.mSpeedNpk = c_2.a(c_2.b(R.id.npk_speed, source, "field 'mSpeedNpk'"), R.id.npk_speed, "field 'mSpeedNpk'", NumberPicker.class);
        target.mVideoView = c_2.a(c_2.b(R.id.videoView, source, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);

        // OK and cancel both route to the same onClick, which branches on the view id.
        View view = c_2.b(R.id.btn_cancel, source, "method 'onClick'");

        this.cancelButton = view;

        view.setOnClickListener(new CancelClickListener(target));

        View view2 = c_2.b(R.id.btn_ok, source, "method 'onClick'");

        this.okButton = view2;

        view2.setOnClickListener(new OkClickListener(target));

    }

    public View cancelButton;
    public View okButton;

}
