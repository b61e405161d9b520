/*
 * Forwards a debounced click on the speed dialog's OK button to DialogSelectSpeed.onClick, where
 * btn_ok saves the picked speed.
 */
package com.talnotec.taekwondo.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OkClickListener extends DebouncingOnClickListener {

    @Override
    public final void doClick(View view) {
        this.speed.onClick(view);
    }

    public OkClickListener(DialogSelectSpeed speed) {
        this.speed = speed;
    }

    public final DialogSelectSpeed speed;

}
