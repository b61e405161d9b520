/*
 * Wires only the close button of DialogSound, sending its debounced clicks to the dialog's
 * onClick; findRequiredView fails if the layout lacks btn_close.
 */
package com.talnotec.taekwondo.customui;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class DialogSound_ViewBinding implements Unbinder {

    public DialogSound_ViewBinding(final DialogSound target, View source) {

        View view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        this.closeButton = view;

        view.setOnClickListener(new CloseClickListener(target));
    }

    public View closeButton;

    @Override
    public void unbind() {
    }
}
