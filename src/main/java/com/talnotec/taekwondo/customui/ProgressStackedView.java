package com.talnotec.taekwondo.customui;

import android.content.Context;
import android.util.AttributeSet;

import com.talnotec.taekwondo.model.NutritionItem;

/** A stacked bar that shows one nutrition item's progress (in percent) as its filled part. */
public class ProgressStackedView extends StackedView {

    public ProgressStackedView(Context context) {
        super(context);
    }

    public ProgressStackedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNutritionData(NutritionItem item) {
        parts = new float[] {item.progress / 100f};
        partColors = new int[] {0xFF66BB6A};
        invalidate();
    }
}
