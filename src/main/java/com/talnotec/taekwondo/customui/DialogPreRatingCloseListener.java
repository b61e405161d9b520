package com.talnotec.taekwondo.customui;

import android.view.View;

import u2.b_2;

/**
 * Passes close clicks to DialogPreRating.onClick.
 */
public final class DialogPreRatingCloseListener extends b_2 {
  public final DialogPreRating rating;

  public DialogPreRatingCloseListener(DialogPreRating rating) {
    this.rating = rating;
  }

  @Override
  public final void a(View view) {
    rating.onClick(view);
  }
}
