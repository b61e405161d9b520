package com.talnotec.taekwondo.customui;

import android.view.View;

import u2.b_2;

/**
 * Passes rate clicks to DialogPreRating.onClick.
 */
public final class DialogPreRatingRateListener extends b_2 {
  public final DialogPreRating rating;

  public DialogPreRatingRateListener(DialogPreRating rating) {
    this.rating = rating;
  }

  @Override
  public final void a(View view) {
    rating.onClick(view);
  }
}
