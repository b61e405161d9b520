/*
 * Binds an already inflated program screen. bind looks up each view through required, which fails
 * at once when one is absent, and binds the nested include_program view to its own
 * IncludeProgramBinding. Unlike the ViewBinding classes beside it, this class neither inflates nor
 * implements ViewBinding, and it keeps root as a plain View.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.talnotec.taekwondo.R;

/** Views of the program screen (activity_program). */
public final class ActivityProgramBinding {
    public final View root;
    public final ImageView demoImage;
    public final TextView brandLabel;
    public final Button startButton;
    public final IncludeProgramBinding includeProgram;
    public final ProgressBar progressBar;
    public final TextView dayProgress;
    public final AdView adView;

    private ActivityProgramBinding(View root, ImageView demoImage, TextView brandLabel, Button startButton,
            IncludeProgramBinding includeProgram, ProgressBar progressBar, TextView dayProgress, AdView adView) {
        this.root = root;
        this.demoImage = demoImage;
        this.brandLabel = brandLabel;
        this.startButton = startButton;
        this.includeProgram = includeProgram;
        this.progressBar = progressBar;
        this.dayProgress = dayProgress;
        this.adView = adView;
    }

    /**
     * Each required call's type is inferred from the constructor parameter it fills, so argument
     * order must match the constructor. Swapping two ids would cast a view to the wrong class at
     * runtime.
     */
    public static ActivityProgramBinding bind(View root) {
        return new ActivityProgramBinding(root,
                required(root, R.id.img_banner),
                required(root, R.id.txt_item_online),
                required(root, R.id.btn_goto),
                IncludeProgramBinding.bind(required(root, R.id.include_program)),
                required(root, R.id.plan_progressBar),
                required(root, R.id.txt_plan_progress),
                required(root, R.id.adView));
    }

    static <T extends View> T required(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the id into its package:type/name text for the message, and it
            // throws its own exception if the id is not a resource.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
