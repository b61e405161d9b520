/*
 * Collects the rating dialog's views: close and rate buttons, an image, the custom rating bar, and
 * title and message texts. Each is set once, and the root is exposed through getRoot.
 */
package layout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talnotec.taekwondo.admodule.CustomRatingBar;

/** The view binding of dialog_pre_rating (RatingDialogFragment). */
public final class RatingLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    /** btn_close */
    public final Button firstButton;
    /** btn_rate */
    public final Button secondButton;
    /** img_rate */
    public final ImageView imageView;
    public final CustomRatingBar ratingBar;
    /** txt_pre_rate_feedback */
    public final TextView messageText;
    /** txt_pre_rate_title */
    public final TextView titleText;

    /**
     * The two Button and the two TextView parameters are positional; messageText comes before
     * titleText, so passing the title first compiles and swaps them.
     */
    public RatingLayoutBinding(LinearLayout root, Button firstButton, Button secondButton, ImageView imageView,
            CustomRatingBar ratingBar, TextView messageText, TextView titleText) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.imageView = imageView;
        this.ratingBar = ratingBar;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
