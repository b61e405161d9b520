// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served here): the charts hold
// their data and settings and draw it plainly (lines and bars, no axes or labels).
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
