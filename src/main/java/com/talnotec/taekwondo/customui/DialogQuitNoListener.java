/*
 * Passes debounced clicks from the quit dialog's No button to DialogQuit.onClick, which unpauses
 * and dismisses.
 */
package com.talnotec.taekwondo.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialogQuitNoListener extends DebouncingOnClickListener {
  public final DialogQuit quit;

  public DialogQuitNoListener(DialogQuit quit) {
    this.quit = quit;
  }

  @Override
  public final void doClick(View view) {
    quit.onClick(view);
  }
}
