/*
 * Forwards a debounced click on the speed dialog's cancel button to DialogSelectSpeed.onClick,
 * which tells buttons apart by view id.
 */
package com.talnotec.taekwondo.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelClickListener extends DebouncingOnClickListener {
    @Override
    public final void doClick(View view) {
        this.speed.onClick(view);
    }

    public CancelClickListener(DialogSelectSpeed speed) {
        this.speed = speed;
    }

    public final DialogSelectSpeed speed;

}
