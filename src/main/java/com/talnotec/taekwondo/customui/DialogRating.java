package com.talnotec.taekwondo.customui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.taekwondo.R;

/**
 * Feedback dialog that logs the star rating and the typed text as one analytics event when
 * submitted.
 */
public class DialogRating extends DialogFragment {

    @BindView public EditText edtFeedback;
    @BindView public RatingBar mRatingBar;


    @Override
    public final View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.dialog_feedback, container, false);
        ButterKnife.a(mView, this);
        return mView;
    }

    @Override
    public final void w0(Bundle savedInstanceState, View mView) {

        // Logged each time the view is set up, with no parameters.
        FirebaseAnalytics.getInstance(L()).a(new Bundle(), "scr_rating_feedback");

    }

    @Override
    public final void l0() {
        // A null dismiss message means dismissing this dialog posts no message. It is set before
        // super.l0() runs.
        if (H0 != null && Q())
            H0.setDismissMessage(null);
        super.l0();
    }

    @Override
    public final void h0( Bundle savedInstanceState) {
        super.h0(savedInstanceState);
        H0(true);

    }

    @Override
    public final void t0() {
        super.t0();
        Dialog dialog = H0;
        if (dialog != null) {
            // Full width, and the height wraps the content. The transparent background leaves only
            // the layout's own drawing visible.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @OnClick
    public void closeFeedback() {
        Bundle bundle = new Bundle();
        // The cast drops the fraction, so 3.5 stars is logged as 3. "RATE" and "Feedback" are the
        // logged parameter names.
        bundle.putInt("RATE",(int) mRatingBar.getRating());
        bundle.putString("Feedback",edtFeedback.getText().toString());
        FirebaseAnalytics.getInstance(L()).a(bundle,"click_submit_scr_rating_feedback");
        N0(false, false);
    }


}
