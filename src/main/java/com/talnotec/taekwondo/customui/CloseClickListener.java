/*
 * Forwards a debounced click to DialogSound.onClick, which dismisses the sheet only when the
 * clicked view is the close button.
 */
package com.talnotec.taekwondo.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {

    @Override
    public final void doClick(View view) {
        this.sound.onClick(view);
    }

    public CloseClickListener( DialogSound sound) {
        this.sound = sound;
    }

    public final DialogSound sound;

}
