/*
 * Holds a nutrition row's title and progress view, both filled by DietAdapter when the row is
 * created in mode 0.
 */
package app.diet.food;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.taekwondo.customui.ProgressStackedView;

public final class NutritionViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ProgressStackedView progressView;

    public NutritionViewHolder(View view) {
        super(view);
    }
}
