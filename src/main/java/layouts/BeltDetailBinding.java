/*
 * Holds the belt detail dialog's views in one object: a close button, belt and muscle images, name
 * and description texts, and tabs paired with a view pager. Each view is final and set once.
 */
package layouts;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Views of dialog_demo_layout, as BeltDetailFragment.inflateBeltLayout finds them. */
public final class BeltDetailBinding {
    public final ConstraintLayout root;
    /** btn_close. */
    public final Button button;
    public final ImageView beltImage;
    public final ImageView muscleImage;
    public final TabLayout tabLayout;
    public final TextView descriptionText;
    public final TextView nameText;
    public final ViewPager viewPager;

    /**
     * Both ImageView and both TextView parameters are positional, so swapping beltImage with
     * muscleImage, or descriptionText with nameText, at a call site still compiles.
     */
    public BeltDetailBinding(ConstraintLayout root, Button button, ImageView beltImage, ImageView muscleImage,
            TabLayout tabLayout, TextView descriptionText, TextView nameText, ViewPager viewPager) {
        this.root = root;
        this.button = button;
        this.beltImage = beltImage;
        this.muscleImage = muscleImage;
        this.tabLayout = tabLayout;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        this.viewPager = viewPager;
    }
}
