/*
 * Sends a debounced click on the rating dialog's submit button to DialogRating.closeFeedback,
 * which logs the rating and feedback and dismisses.
 */
package com.talnotec.taekwondo.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SubmitClickListener extends DebouncingOnClickListener {


    @Override
    public final void doClick(View view) {
        this.rating.closeFeedback();
    }

    public SubmitClickListener( DialogRating rating) {
        this.rating = rating;
    }

    public final DialogRating rating;

}
