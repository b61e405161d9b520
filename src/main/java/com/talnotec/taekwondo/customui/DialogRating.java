/*
 * Shows a feedback dialog with a rating bar and a text field, and reports both to Firebase
 * Analytics. ButterKnife.bind finds DialogRating_ViewBinding, which fills the two view fields and
 * routes the submit button to closeFeedback. A screen event is logged when the view is created.
 * When the user submits, a submit event is logged and the dialog is dismissed.
 */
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

public class DialogRating extends DialogFragment {

    @BindView public EditText edtFeedback;
    @BindView public RatingBar mRatingBar;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.dialog_feedback, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public final void onViewCreated(View mView, Bundle savedInstanceState) {

        // Logged with an empty bundle, once for each time the view is created.
        FirebaseAnalytics.getInstance(getContext()).logEvent("scr_rating_feedback", new Bundle());

    }

    @Override
    public final void onDestroyView() {
        // A null dismiss message means dismissing this dialog posts no message. It is set before
        // super.onDestroyView() runs.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press can close the dialog; that path skips closeFeedback, so no submit event is
        // logged.
        setCancelable(true);

    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is full width but only as tall as its content, and the transparent
            // drawable replaces the default window background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @OnClick
    public void closeFeedback() {
        Bundle bundle = new Bundle();
        // The cast drops the fraction, so 3.5 stars is sent as 3.
        bundle.putInt("RATE",(int) mRatingBar.getRating());
        bundle.putString("Feedback",edtFeedback.getText().toString());
        FirebaseAnalytics.getInstance(getContext()).logEvent("click_submit_scr_rating_feedback", bundle);
        dismiss();
    }


}
