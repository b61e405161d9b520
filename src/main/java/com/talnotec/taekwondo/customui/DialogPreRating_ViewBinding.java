package com.talnotec.taekwondo.customui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.admodule.CustomRatingBar;

import u2.c_2;

/**
 * Binds the title, feedback text, rating bar and image. Rate and close clicks both reach
 * target.onClick through separate listeners.
 */
public class DialogPreRating_ViewBinding implements Unbinder {
  public View closeView;
  public View rateView;

  public DialogPreRating_ViewBinding(final DialogPreRating target, View source) {
    target.imgRating = c_2.a(
        c_2.b(R.id.img_rate, source, "field 'imgRating'"), R.id.img_rate, "field 'imgRating'", ImageView.class);
    target.mRatingBar = c_2.a(
        c_2.b(R.id.ratingBar, source, "field 'mRatingBar'"), R.id.ratingBar, "field 'mRatingBar'", CustomRatingBar.class);
    target.mPreRateTitle = c_2.a(
        c_2.b(R.id.txt_pre_rate_title, source, "field 'mPreRateTitle'"), R.id.txt_pre_rate_title, "field 'mPreRateTitle'", TextView.class);
    target.mPreRateFeedback = c_2.a(
        c_2.b(R.id.txt_pre_rate_feedback, source, "field 'mPreRateFeedback'"), R.id.txt_pre_rate_feedback, "field 'mPreRateFeedback'", TextView.class);
    closeView = c_2.b(R.id.btn_close, source, "method 'onClick'");
    closeView.setOnClickListener(new DialogPreRatingCloseListener(target));
    rateView = c_2.b(R.id.btn_rate, source, "method 'onClick'");
    rateView.setOnClickListener(new DialogPreRatingRateListener(target));
  }

  public void unbind() {
  }
}
