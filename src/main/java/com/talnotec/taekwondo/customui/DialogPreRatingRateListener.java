/*
 * Forwards debounced clicks on the pre-rating Rate button to DialogPreRating.onClick, which acts
 * on the current rating.
 */
package com.talnotec.taekwondo.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialogPreRatingRateListener extends DebouncingOnClickListener {
  public final DialogPreRating rating;

  public DialogPreRatingRateListener(DialogPreRating rating) {
    this.rating = rating;
  }

  @Override
  public final void doClick(View view) {
    rating.onClick(view);
  }
}
