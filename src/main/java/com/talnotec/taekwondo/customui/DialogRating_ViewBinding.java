/*
 * Connects DialogRating to its layout: it stores the feedback field and rating bar into the
 * fragment and sends submit clicks through a SubmitClickListener to closeFeedback.
 */
package com.talnotec.taekwondo.customui;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class DialogRating_ViewBinding implements Unbinder {

    public DialogRating_ViewBinding(final DialogRating target, View source) {

        // findRequiredView fails when the id is missing from the layout, and castView fails when
        // the view has another type.
        target.edtFeedback = Utils.castView(Utils.findRequiredView(source, R.id.edtFeedBack, "field 'edtFeedback'"), R.id.edtFeedBack, "field 'edtFeedback'", EditText.class);
        target.mRatingBar = Utils.castView(Utils.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'"), R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);

        View view = Utils.findRequiredView(source, R.id.btnSubmitRate, "method 'closeFeedback'");
        this.submitButton = view;

        view.setOnClickListener(new SubmitClickListener(target));

    }

    public View submitButton;

    @Override
    public void unbind() {
    }
}
