/*
 * A rating prompt dialog fragment. It inflates a layout of two buttons, three images, a custom
 * star bar and three text views, checks that each one exists and binds the ones it uses. It then
 * logs a screen event and sets up a five-star bar that starts empty. While the dialog is shown,
 * the app-wide resumeEnabled flag is off. Cancelling or dismissing turns it back on only if the ad
 * manager reports "app_resume" as enabled. The window has no title and a transparent background,
 * and is stretched to full width when started.
 */
package app.ui2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.AdManager;

import app.ui.callbacks.ClickHandler;

import androidx.viewbinding.ViewBindings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.taekwondo.admodule.CustomRatingBar;

import config.AppConfig;

import fragment.BaseDialogFragment;

import layout.RatingLayoutBinding;

import rating.StarChangeHandler;

public class RatingDialogFragment extends BaseDialogFragment {
    public RatingLayoutBinding binding;
    /**
     * Starts at 5, the bar's maximum set in onViewCreated, although the bar itself starts at zero
     * stars.
     */
    public int ratingValue = 5;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated with no parent, so the root's layout_ attributes are ignored; the window is
        // sized in onStart instead.
        View inflate = getLayoutInflater().inflate(2131558512, (ViewGroup) null, false);
        // missingId follows each lookup, so the exception names the first absent child. For
        // example, if everything up to the rating bar exists but the first text view does not, it
        // names that text view's id.
        int missingId = 2131361962;
        Button button = (Button) ViewBindings.findChildViewById(inflate, 2131361962);
        if (button != null) {
            missingId = 2131361977;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, 2131361977);
            if (button2 != null) {
                missingId = 2131362203;
                // The first two images and the last text view must exist but are not kept; of the
                // three images, only the third goes into the binding.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362203);
                if (imageView != null) {
                    missingId = 2131362236;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362236);
                    if (imageView2 != null) {
                        missingId = 2131362271;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362271);
                        if (imageView3 != null) {
                            missingId = 2131362563;
                            CustomRatingBar customRatingBar = (CustomRatingBar) ViewBindings.findChildViewById(inflate, 2131362563);
                            if (customRatingBar != null) {
                                missingId = 2131362913;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362913);
                                if (textView != null) {
                                    missingId = 2131362914;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362914);
                                    if (textView2 != null) {
                                        missingId = 2131362923;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362923);
                                        if (textView3 != null) {
                                            LinearLayout layout = (LinearLayout) inflate;
                                            // binding supplies ratingBar, messageText, firstButton
                                            // and secondButton to onViewCreated, so onViewCreated
                                            // depends on this having run.
                                            this.binding = new RatingLayoutBinding(layout, button, button2, imageView3, customRatingBar, textView, textView2);
                                            return layout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown when any of the nine children is absent; the message uses the resource name of
        // the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // For a retained fragment, clearing the dismiss message stops a dismiss callback from
        // being sent when the view is torn down for a configuration change.
        if (!(this.dialog == null || !getRetainInstance())) {
            this.dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.dialog != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog takes the full width, and
            // its height fits the content.
            this.dialog.getWindow().setLayout(-1, -2);
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void onViewCreated(Bundle bundle, View view) {
        // The event is logged every time the view is created, not once per install. Both buttons
        // then receive separate ClickHandler instances with the same code, 19.
        FirebaseAnalytics.getInstance(getContext()).logEvent("scr_pre_rating", new Bundle());
        ((CustomRatingBar) this.binding.ratingBar).setStars(0.0f);
        ((CustomRatingBar) this.binding.ratingBar).setCanChange(true);
        ((CustomRatingBar) this.binding.ratingBar).setMax(5);
        ((CustomRatingBar) this.binding.ratingBar).setStep(true);
        ((TextView) this.binding.messageText).setText(getString(2132017715));
        ((CustomRatingBar) this.binding.ratingBar).setOnStarChangeListener(new StarChangeHandler(this, 11));
        ((Button) this.binding.secondButton).setOnClickListener(new ClickHandler(this, 19));
        ((Button) this.binding.firstButton).setOnClickListener(new ClickHandler(this, 19));
        // Off for as long as the dialog is up; onCancel and onDismiss switch it back on.
        AppConfig.getInstance().resumeEnabled = false;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // A cancel is followed by a dismiss, so the flag may be set here and again in onDismiss.
        // If "app_resume" is disabled, the flag stays false after the dialog closes.
        if (AdManager.getInstance().isEnabled("app_resume")) {
            AppConfig.getInstance().resumeEnabled = true;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // super runs first, so the base class's dismiss handling completes before the flag is
        // restored.
        if (AdManager.getInstance().isEnabled("app_resume")) {
            AppConfig.getInstance().resumeEnabled = true;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE. requestFeature must be called before content is
        // added to the window, which is why it is done as the dialog is created.
        onCreateDialog.getWindow().requestFeature(1);
        // A transparent background removes the default dialog frame behind the custom layout.
        onCreateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return onCreateDialog;
    }
}
