/*
 * Inflates activity_food_detail without a parent and keeps only the favourite icon (img_favorite),
 * so the detail screen can set its image and click handling.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talnotec.taekwondo.R;

/** View binding of activity_food_detail: the views its screen's listeners reach by name. */
public final class ActivityFoodDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView favoriteButton;

    private ActivityFoodDetailBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        // The lookup is unchecked, so a layout without img_favorite leaves favoriteButton null
        // instead of failing here, and the failure comes later at first use.
        favoriteButton = rootView.findViewById(R.id.img_favorite);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFoodDetailBinding inflate(LayoutInflater inflater) {
        return new ActivityFoodDetailBinding(inflater.inflate(R.layout.activity_food_detail, null, false));
    }
}
