/*
 * Inflates activity_log_meal without a parent and keeps the meal's calorie and macro text views,
 * so the log screen can write its totals into them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talnotec.taekwondo.R;

/** View binding of activity_log_meal: the views its screen's listeners reach by name. */
public final class ActivityLogMealBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView calorieText;
    public final TextView macroText;

    private ActivityLogMealBinding(View rootView) {
        // The root cast fails at once if the layout's top view is not a LinearLayout, while
        // missing text ids only leave null fields.
        this.rootView = (LinearLayout) rootView;
        calorieText = rootView.findViewById(R.id.txt_meal_calories);
        macroText = rootView.findViewById(R.id.txt_meal_macros);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLogMealBinding inflate(LayoutInflater inflater) {
        return new ActivityLogMealBinding(inflater.inflate(R.layout.activity_log_meal, null, false));
    }
}
