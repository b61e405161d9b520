/*
 * Serves as one click listener class for two adapters, with the constructor picking the mode. Mode
 * 0 serves LanguageAdapter and mode 1 serves DietAdapter. The position is captured when the
 * listener is built and is not re-read from the holder at click time.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.taekwondo.activity.DietActivity;
import com.talnotec.taekwondo.activity.MealDetailActivity;
import com.talnotec.taekwondo.model.TitledCount;

import app.diet.food.DietAdapter;

import androidx.recyclerview.widget.RecyclerView;

public final class PositionClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        int position = this.position;
        RecyclerView.Adapter owner = this.owner;
        switch (this.mode) {
            default: {
                DietAdapter dietAdapter = (DietAdapter) owner;
                // The diet adapter's data field holds the DietActivity, which serves as the
                // context for analytics and for starting the next screen.
                Context dietActivity = (DietActivity) dietAdapter.data;
                Bundle bundle = new Bundle();
                // The analytics event gets the zero-based index, while the intent extra gets it
                // plus one; for position 2, DayIndex is 2 and DAY is 3.
                bundle.putInt("DayIndex", position);
                FirebaseAnalytics.getInstance(dietActivity).logEvent("click_diet_day_scr_diet", bundle);
                Intent intent = new Intent(dietActivity, MealDetailActivity.class);
                Bundle extras = new Bundle();
                ++position;
                extras.putInt("DAY", position);
                intent.putExtras(extras);
                dietActivity.startActivity(intent);
                return;
            }
            case 0: {
                LanguageAdapter languageAdapter = (LanguageAdapter) owner;
                // Only a change of selection acts: re-tapping the selected row does nothing.
                if (position != languageAdapter.selectedIndex) {
                    languageAdapter.selectedIndex = position;
                    ((ImageView) languageAdapter.activity.binding.doneButton).setVisibility(0);
                    // Rebinds every row, so the previously selected row loses its check image.
                    languageAdapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }

    public PositionClickListener(DietAdapter dietAdapter, int position) {
        this.mode = 1;
        this.owner = dietAdapter;
        this.position = position;
    }

    public PositionClickListener(LanguageAdapter languageAdapter, int position, TitledCount titledCount) {
        this.mode = 0;
        this.owner = languageAdapter;
        this.position = position;
    }
}
