// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served here): the charts hold
// their data and settings and draw it plainly (lines and bars, no axes or labels).
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
