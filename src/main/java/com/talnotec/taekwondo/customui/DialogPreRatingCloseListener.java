/*
 * Forwards debounced clicks on the pre-rating Close button to DialogPreRating.onClick, which logs
 * and dismisses.
 */
package com.talnotec.taekwondo.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialogPreRatingCloseListener extends DebouncingOnClickListener {
  public final DialogPreRating rating;

  public DialogPreRatingCloseListener(DialogPreRating rating) {
    this.rating = rating;
  }

  @Override
  public final void doClick(View view) {
    rating.onClick(view);
  }
}
