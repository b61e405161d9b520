/*
 * Shows one day's nutrients as goal bars: NutrientBars builds the rows at zero, and the day's
 * meals are observed to fill them.
 */
package com.talnotec.taekwondo.activity.ui.food;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.utils.RecipeDatabase;

import app.ui.callbacks.LiveDataObserver;
import compat.CompatActivity;

/** The nutrients of one day (DATE, days since the epoch) against their daily goals. */
public class LearnMoreActivity extends CompatActivity {
    public NutrientBars nutrientBars;
    public long date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_more);
        // Falls back to today when no date is passed.
        date = getIntent().getLongExtra("DATE", FoodActivity.today());
        // The rows are built and shown at 0 before the query delivers anything.
        nutrientBars = new NutrientBars((LinearLayout) findViewById(R.id.ln_nutrient_goals));
        RecipeDatabase.getDatabase(this).recipeDao().getDayMeal(date).observe(this, new LiveDataObserver(this, 3));
    }
}
