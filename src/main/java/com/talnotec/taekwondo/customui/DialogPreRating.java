/*
 * Pre-rating prompt with a star bar starting at zero, title and feedback text, and Rate and Close
 * buttons, logging Firebase Analytics events when shown and on each button. Rate with rating 5
 * stores IS_RATED in the default SharedPreferences and opens the app's store page, while any other
 * rating opens DialogRating; both buttons then dismiss. While the prompt is up, AppOpenManager's
 * resumeAdEnabled is off, and onDismiss and onCancel turn it back on only when the app_open_resume
 * feature flag is enabled.
 */
package com.talnotec.taekwondo.customui;

import config.FeatureFlags;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.admodule.AppOpenManager;
import com.talnotec.taekwondo.admodule.CustomRatingBar;

import java.text.SimpleDateFormat;
import java.util.Locale;

import listener.RatingChangeListener;

public class DialogPreRating extends DialogFragment {

    @BindView
    public TextView mPreRateTitle;
    @BindView
    public TextView mPreRateFeedback;
    @BindView
    public CustomRatingBar mRatingBar;
    @BindView
    public ImageView imgRating;

    /**
     * Read when Rate is tapped; it starts at 5, so a Rate tap before anything changes it takes the
     * store path.
     */
    public int rating = 5;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pre_rating, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onDestroyView() {
        Dialog dialog = getDialog();
        // Same retained-instance handling as the other dialogs: the dismiss message is cleared
        // before the view is destroyed.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @OnClick
    public void onClick(View v) {
        Intent ratingIntent;
        switch (v.getId()) {
            case R.id.btn_rate:
                Bundle bundle = new Bundle();
                // The current rating is sent with the event under the key "Rate".
                bundle.putInt("Rate", rating);
                FirebaseAnalytics.getInstance(getContext()).logEvent("click_rate_scr_pre_rating", bundle);
                // Only a five-star rating goes on to the store page
                if(rating == 5) {
                    Context context = requireActivity();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    edit.putBoolean("IS_RATED",true);
                    // commit writes synchronously, so IS_RATED is saved before the store activity
                    // starts.
                    edit.commit();
                    // Sets openedStore on the AppOpenManager singleton before the app hands off to
                    // the store.
                    AppOpenManager.getInstance().openedStore = true;
                    Uri uri = Uri.parse("market://details?id=" + requireActivity().getPackageName());
                    ratingIntent = new Intent(Intent.ACTION_VIEW, uri);
                    // NO_HISTORY keeps the store activity off the history stack once the user
                    // leaves it.
                    ratingIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(ratingIntent);
                    } catch (ActivityNotFoundException e) {
                        // When no app handles market: links, the same package page opens as a web
                        // URL instead.
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + requireActivity().getPackageName())));
                    }
                }else {
                    DialogRating dialogRating = new DialogRating();
                    // Ratings below 5 go to DialogRating, shown on the activity's fragment
                    // manager, so dismissing this dialog does not remove it.
                    dialogRating.show(requireActivity().getSupportFragmentManager(), "rating");
                }
                break;
            case R.id.btn_close:
                // Close only logs its event, then breaks to the shared dismiss like Rate.
                FirebaseAnalytics.getInstance(getContext()).logEvent("click_close_scr_pre_rating", new Bundle());
                break;
            default:
                // Unknown ids return before dismiss, so the dialog stays open.
                return;
        }
        dismiss();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            //noinspection ConstantConditions
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The window fills the width, wraps its height and gets a transparent background, so
            // only the layout's own drawing shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FirebaseAnalytics.getInstance(getContext()).logEvent("scr_pre_rating", new Bundle());
        // Stars start at 0 of 5 with stepping on and changes allowed; each star change goes to a
        // RatingChangeListener holding this dialog.
        mRatingBar.setStars(0.0f);
        mRatingBar.setCanChange(true);
        mRatingBar.setMax(5);
        mRatingBar.setStep(true);
        mPreRateFeedback.setText(getString(R.string.txt_pre_rate_feedback_default));
        mRatingBar.setOnStarChangeListener(new RatingChangeListener(this));

        // Turned off while the prompt is up; onDismiss and onCancel restore it only behind the
        // app_open_resume flag.
        AppOpenManager.getInstance().resumeAdEnabled = false;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title is removed and the background made transparent on the new Dialog before it has
        // content; onStart sets the background again after sizing the window.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // With app_open_resume off, resumeAdEnabled stays false after this dialog closes.
        if (FeatureFlags.getInstance().isEnabled("app_open_resume")) {
            AppOpenManager.getInstance().resumeAdEnabled = true;
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // A cancel by back press applies the same flag-gated restore.
        if (FeatureFlags.getInstance().isEnabled("app_open_resume")) {
            AppOpenManager.getInstance().resumeAdEnabled = true;
        }
    }
}
