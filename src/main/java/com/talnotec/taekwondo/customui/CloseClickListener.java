package com.talnotec.taekwondo.customui;

import android.view.View;

import u2.b_2;

/**
 * Forwards the clicked view so onClick can match btn_close by its id.
 */
public final class CloseClickListener extends b_2 {

    @Override
    public final void a(View view) {
        this.sound.onClick(view);
    }

    public CloseClickListener( DialogSound sound) {
        this.sound = sound;
    }

    public final DialogSound sound;

}
