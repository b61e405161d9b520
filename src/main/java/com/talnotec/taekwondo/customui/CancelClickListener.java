package com.talnotec.taekwondo.customui;

import android.view.View;

import u2.b_2;

/**
 * Passes the clicked view on so onClick can tell cancel by its id.
 */
public final class CancelClickListener extends b_2 {
    @Override
    public final void a(View view) {
        this.speed.onClick(view);
    }

    public CancelClickListener(DialogSelectSpeed speed) {
        this.speed = speed;
    }

    public final DialogSelectSpeed speed;

}
