package com.talnotec.taekwondo.customui;

import android.view.View;

import u2.b_2;

/**
 * Passes btn_no_quit clicks to DialogQuit.onClick.
 */
public final class DialogQuitNoListener extends b_2 {
  public final DialogQuit quit;

  public DialogQuitNoListener(DialogQuit quit) {
    this.quit = quit;
  }

  @Override
  public final void a(View view) {
    quit.onClick(view);
  }
}
