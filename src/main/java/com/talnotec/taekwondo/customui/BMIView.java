/*
 * Draws a horizontal bar of four colored bands whose edges come from LIMITS, mapped linearly over
 * 15..40. A downward triangle and a thin line mark the value passed to setBmi. The top third of
 * the view is kept for the triangle, and the height defaults to 32 dp.
 */
package com.talnotec.taekwondo.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * BMI gauge: a bar split into the four BMI ranges (under 18.5, to 25, to 30, above) over 15..40,
 * with a marker at the value set by setBmi.
 */
public class BMIView extends View {
    private static final float MIN = 15f;
    private static final float MAX = 40f;
    /**
     * Band edges; there is one more of them than COLORS, since band i runs from LIMITS[i] to
     * LIMITS[i + 1].
     */
    private static final float[] LIMITS = {MIN, 18.5f, 25f, 30f, MAX};
    private static final int[] COLORS = {0xFF42A5F5, 0xFF66BB6A, 0xFFFFA726, 0xFFEF5350};

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path marker = new Path();
    private float bmi;

    public BMIView(Context context) {
        this(context, null);
    }

    public BMIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setColor(0xFF212121);
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The top third of the view, above the bar, holds the marker triangle.
        float markerSize = getHeight() / 3f;
        float barTop = getPaddingTop() + markerSize;
        float barBottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < COLORS.length; i++) {
            barPaint.setColor(COLORS[i]);
            // Maps a value to x linearly over 15..40: with a width of 250, 18.5 lands at 35, 25 at
            // 100, 30 at 150 and 40 at 250.
            canvas.drawRect(left + width * (LIMITS[i] - MIN) / (MAX - MIN), barTop,
                    left + width * (LIMITS[i + 1] - MIN) / (MAX - MIN), barBottom, barPaint);
        }
        // With the default of 0, no marker is drawn until setBmi gets a positive value.
        if (bmi > 0) {
            // Out-of-range values are clamped so the marker stays on the bar; a bmi of 22 with a
            // width of 250 gives x = left + 70.
            float x = left + width * (Math.max(MIN, Math.min(MAX, bmi)) - MIN) / (MAX - MIN);
            marker.reset();
            marker.moveTo(x - markerSize / 2, getPaddingTop());
            marker.lineTo(x + markerSize / 2, getPaddingTop());
            marker.lineTo(x, barTop);
            marker.close();
            canvas.drawPath(marker, markerPaint);
            canvas.drawRect(x - 1, barTop, x + 1, barBottom, markerPaint);
        }
    }
}
