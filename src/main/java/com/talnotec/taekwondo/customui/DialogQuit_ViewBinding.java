package com.talnotec.taekwondo.customui;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import u2.c_2;

public class DialogQuit_ViewBinding implements Unbinder {
  public View quitView;
  public View noQuitView;

  /**
   * Both buttons end up in target.onClick, each through its own listener.
   */
  public DialogQuit_ViewBinding(final DialogQuit target, View source) {
    quitView = c_2.b(R.id.btn_quit, source, "method 'onClick'");
    quitView.setOnClickListener(new DialogQuitYesListener(target));
    noQuitView = c_2.b(R.id.btn_no_quit, source, "method 'onClick'");
    noQuitView.setOnClickListener(new DialogQuitNoListener(target));
  }

  public void unbind() {
  }
}
