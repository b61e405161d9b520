package com.talnotec.taekwondo.activity.ui.language;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the language done view to finishLanguage; the base class decides which taps
 * reach doClick.
 */
public final class FinishLanguageClickListener extends DebouncingOnClickListener {
  public final LanguageFirstOpenActivity activity;

  public FinishLanguageClickListener(LanguageFirstOpenActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.finishLanguage();
  }
}
