/*
 * A dialog fragment that inflates a feedback layout with a button, a text field and a rating bar
 * and keeps them in a binding holder. Each time its view is created, it logs a screen event to
 * Firebase Analytics and attaches a click handler to the button. When started, it stretches the
 * dialog to full width with a transparent window background. It keeps its instance across
 * configuration changes.
 */
package app.ui2;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import app.ui.callbacks.ClickHandler;

import binding.BindingHolder;

import androidx.viewbinding.ViewBindings;
import com.google.firebase.analytics.FirebaseAnalytics;

import fragment.BaseDialogFragment;

public class FeedbackDialogFragment extends BaseDialogFragment {
    public BindingHolder binding;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Because the instance is retained, onDestroyView must clear the dialog's dismiss message.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        layoutInflater.inflate(2131558508, viewGroup, false);
        // Inflated with no parent, so the root's own layout_ attributes are not applied; the
        // window size is set in onStart instead.
        View inflate = getLayoutInflater().inflate(2131558508, (ViewGroup) null, false);
        // missingId always holds the id currently being looked up, so the exception below names
        // the first required child not found. For example, if the button exists but the text field
        // does not, it names the text field's id.
        int missingId = 2131361958;
        Button button = (Button) ViewBindings.findChildViewById(inflate, 2131361958);
        if (button != null) {
            missingId = 2131362118;
            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, 2131362118);
            if (editText != null) {
                missingId = 2131362563;
                RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(inflate, 2131362563);
                if (ratingBar != null) {
                    // The cast assumes the layout root is a LinearLayout.
                    LinearLayout layout = (LinearLayout) inflate;
                    this.binding = new BindingHolder(layout, button, editText, ratingBar, 26);
                    return layout;
                }
            }
        }
        // Reached when any of the three children is absent; the message uses the resource name of
        // the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // For a retained fragment, clearing the dismiss message stops the dialog from sending a
        // dismiss callback when its view is torn down during a configuration change.
        if (!(this.dialog == null || !getRetainInstance())) {
            this.dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.dialog != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the window takes the full width, and
            // its height fits the content.
            this.dialog.getWindow().setLayout(-1, -2);
            // A transparent colour (0) replaces the default window frame, so only the layout's own
            // background shows.
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void onViewCreated(Bundle bundle, View view) {
        // Relies on onCreateView having set binding; first is the button found there.
        FirebaseAnalytics.getInstance(getContext()).logEvent("scr_rating_feedback", new Bundle());
        ((Button) this.binding.first).setOnClickListener(new ClickHandler(this, 20));
    }
}
