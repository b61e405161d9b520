package com.talnotec.taekwondo.activity.ui.food;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.ProgressStackedView;
import com.talnotec.taekwondo.model.NutritionItem;

/**
 * LearnMoreActivity's nutrient rows, one per nutrient of arr_food_goal_name: each shows the day's
 * amount against its daily goal as a bar and as "amount / goal unit".
 */
public final class NutrientBars {
    /** Daily goals in the units LiveDataObserver kind 3 hands in (index order of arr_food_goal_name). */
    static final float[] GOALS = {50f, 28f, 4700f, 900f, 90f, 13f, 18f, 20f, 2300f};

    private final String[] units;
    private final ProgressStackedView[] bars;
    private final TextView[] values;

    public NutrientBars(LinearLayout container) {
        String[] names = container.getResources().getStringArray(R.array.arr_food_goal_name);
        units = container.getResources().getStringArray(R.array.arr_food_goal_unit);
        bars = new ProgressStackedView[names.length];
        values = new TextView[names.length];
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (int i = 0; i < names.length; i++) {
            View row = inflater.inflate(R.layout.item_nutrient_goal, container, false);
            ((TextView) row.findViewById(R.id.txt_nutrition_title)).setText(names[i]);
            bars[i] = row.findViewById(R.id.progress_stacked);
            values[i] = row.findViewById(R.id.txt_detail);
            container.addView(row);
            setBarValue(0f, i);
        }
    }

    public void setBarValue(float value, int index) {
        NutritionItem item = new NutritionItem();
        item.progress = Math.min(100f, value * 100f / GOALS[index]);
        bars[index].setNutritionData(item);
        values[index].setText(String.format("%.1f / %.0f %s", value, GOALS[index], units[index]));
    }
}
