// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served here): the charts hold
// their data and settings and draw it plainly (lines and bars, no axes or labels).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
