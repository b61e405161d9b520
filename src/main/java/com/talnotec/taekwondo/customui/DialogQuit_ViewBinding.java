/*
 * Wires DialogQuit's Quit and No buttons to debouncing listeners that call target.onClick. Each
 * button is found by id with findRequiredView, which throws if either is missing, and unbind does
 * nothing.
 */
package com.talnotec.taekwondo.customui;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class DialogQuit_ViewBinding implements Unbinder {
  public View quitView;
  public View noQuitView;

  public DialogQuit_ViewBinding(final DialogQuit target, View source) {
    quitView = Utils.findRequiredView(source, R.id.btn_quit, "method 'onClick'");
    quitView.setOnClickListener(new DialogQuitYesListener(target));
    noQuitView = Utils.findRequiredView(source, R.id.btn_no_quit, "method 'onClick'");
    noQuitView.setOnClickListener(new DialogQuitNoListener(target));
  }

  public void unbind() {
  }
}
