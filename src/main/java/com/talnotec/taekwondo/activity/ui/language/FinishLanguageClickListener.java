package com.talnotec.taekwondo.activity.ui.language;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards taps on the language done view to finishLanguage; the base class decides which taps
 * reach onDebouncedClick.
 */
public final class FinishLanguageClickListener extends DebouncingClickListener {
  public final LanguageFirstOpenActivity activity;

  public FinishLanguageClickListener(LanguageFirstOpenActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDebouncedClick(View view) {
    activity.finishLanguage();
  }
}
