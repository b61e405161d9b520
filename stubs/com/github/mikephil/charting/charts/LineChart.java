// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served here): the charts hold
// their data and settings and draw it plainly (lines and bars, no axes or labels).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return getData();
    }
}
