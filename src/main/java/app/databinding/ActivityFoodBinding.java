/*
 * Inflates activity_food without a parent and keeps the daily calorie progress bar and its text.
 * The calorie target dialog writes the new max, the progress and the total into these two views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talnotec.taekwondo.R;

/** View binding of activity_food: the views its screen's listeners reach by name. */
public final class ActivityFoodBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProgressBar caloriesProgress;
    public final TextView caloriesText;

    private ActivityFoodBinding(View rootView) {
        // The cast assumes the layout's top view is a LinearLayout. Either lookup below gives null
        // rather than an exception if its id is absent.
        this.rootView = (LinearLayout) rootView;
        caloriesProgress = rootView.findViewById(R.id.progress_food_horizontal);
        caloriesText = rootView.findViewById(R.id.txt_food_progress);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFoodBinding inflate(LayoutInflater inflater) {
        return new ActivityFoodBinding(inflater.inflate(R.layout.activity_food, null, false));
    }
}
