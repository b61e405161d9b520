/*
 * Gives the diet screen's code typed access to its banner ad, shopping-list button, plan progress
 * views and the nested content binding that holds the day list, with the root exposed through
 * ViewBinding's getRoot.
 */
package layout;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import holders.ContentBinding;

/** The view binding of activity_diet (DietActivity). */
public final class DietBinding implements ViewBinding {
    public final RelativeLayout root;
    public final AdView adView;
    /** btn_shopping_list */
    public final Button button;
    /** content, holding rc_diet */
    public final ContentBinding content;
    /** img_banner */
    public final ImageView banner;
    /** plan_progressBar */
    public final ProgressBar progressBar;
    /** txt_plan_progress */
    public final TextView daysLeftText;

    public DietBinding(RelativeLayout root, AdView adView, Button button, ContentBinding content, ImageView banner,
            ProgressBar progressBar, TextView daysLeftText) {
        this.root = root;
        this.adView = adView;
        this.button = button;
        this.content = content;
        this.banner = banner;
        this.progressBar = progressBar;
        this.daysLeftText = daysLeftText;
    }

    /**
     * Returns the root typed as RelativeLayout rather than View, so callers need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
