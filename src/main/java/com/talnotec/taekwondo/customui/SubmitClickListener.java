package com.talnotec.taekwondo.customui;

import android.view.View;

import u2.b_2;

/**
 * Forwards every click to closeFeedback and does not use the clicked view.
 */
public final class SubmitClickListener extends b_2 {


    @Override
    public final void a(View view) {
        this.rating.closeFeedback();
    }

    public SubmitClickListener( DialogRating rating) {
        this.rating = rating;
    }

    public final DialogRating rating;

}
