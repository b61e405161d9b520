package com.talnotec.taekwondo.customui;

import android.view.View;

import u2.b_2;

/**
 * Passes btn_quit clicks to DialogQuit.onClick.
 */
public final class DialogQuitYesListener extends b_2 {
  public final DialogQuit quit;

  public DialogQuitYesListener(DialogQuit quit) {
    this.quit = quit;
  }

  @Override
  public final void a(View view) {
    quit.onClick(view);
  }
}
