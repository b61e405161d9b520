/*
 * Binds DialogPreRating's rating image, star bar, title and feedback text from the inflated
 * layout. It hooks the Close and Rate buttons to debouncing listeners that both call
 * target.onClick, where the view id picks the action. findRequiredView throws when an id is
 * missing, and castView throws when a view is of another type; each message names the field or
 * method. unbind is empty, leaving the fields set.
 */
package com.talnotec.taekwondo.customui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.admodule.CustomRatingBar;

import butterknife.internal.Utils;

public class DialogPreRating_ViewBinding implements Unbinder {
  public View closeView;
  public View rateView;

  public DialogPreRating_ViewBinding(final DialogPreRating target, View source) {
    target.imgRating = Utils.castView(
        Utils.findRequiredView(source, R.id.img_rate, "field 'imgRating'"), R.id.img_rate, "field 'imgRating'", ImageView.class);
    target.mRatingBar = Utils.castView(
        Utils.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'"), R.id.ratingBar, "field 'mRatingBar'", CustomRatingBar.class);
    target.mPreRateTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_pre_rate_title, "field 'mPreRateTitle'"), R.id.txt_pre_rate_title, "field 'mPreRateTitle'", TextView.class);
    target.mPreRateFeedback = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_pre_rate_feedback, "field 'mPreRateFeedback'"), R.id.txt_pre_rate_feedback, "field 'mPreRateFeedback'", TextView.class);
    closeView = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    closeView.setOnClickListener(new DialogPreRatingCloseListener(target));
    rateView = Utils.findRequiredView(source, R.id.btn_rate, "method 'onClick'");
    rateView.setOnClickListener(new DialogPreRatingRateListener(target));
  }

  public void unbind() {
  }
}
