package app.diet.food;

import android.view.View;
import android.widget.TextView;

import com.talnotec.taekwondo.customui.ProgressStackedView;

/**
 * Both fields stay null until DietAdapter assigns them right after construction.
 */
public final class NutritionViewHolder extends v1.c0_2 {
    public TextView titleView;
    public ProgressStackedView progressView;

    public NutritionViewHolder(View view) {
        super(view);
    }
}
