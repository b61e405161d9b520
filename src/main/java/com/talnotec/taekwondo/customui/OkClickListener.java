package com.talnotec.taekwondo.customui;

import android.view.View;

import u2.b_2;

/**
 * Passes the clicked view on so onClick can tell OK by its id.
 */
public final class OkClickListener extends b_2 {

    @Override
    public final void a(View view) {
        this.speed.onClick(view);
    }

    public OkClickListener(DialogSelectSpeed speed) {
        this.speed = speed;
    }

    public final DialogSelectSpeed speed;

}
