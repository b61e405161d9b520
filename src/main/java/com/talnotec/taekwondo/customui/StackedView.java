/*
 * Draws a horizontal bar: a rounded grey track across the padded width, then each entry of parts
 * as a rounded segment that starts where the previous one ended, in the colour at the same index
 * of partColors. Subclasses and setParts swap both arrays and call invalidate so onDraw runs
 * again. With the empty starting arrays only the track is drawn.
 */
package com.talnotec.taekwondo.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal stacked bar: a grey track with coloured parts laid end to end, each part a fraction
 * of the full width.
 */
public class StackedView extends View {
    protected float[] parts = new float[0];
    protected int[] partColors = new int[0];

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public StackedView(Context context) {
        this(context, null);
    }

    public StackedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height is 12 dp, and resolveSize keeps it unless the parent gives an exact
        // height or a smaller limit.
        int height = (int) (12 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // Half the bar's height, so both ends of the track and of each segment are full
        // semicircles.
        float radius = (bottom - top) / 2;
        paint.setColor(0xFFE0E0E0);
        rect.set(left, top, left + width, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float x = left;
        for (int i = 0; i < parts.length; i++) {
            // A negative fraction draws as zero width, and each end is clamped to the track's
            // right edge. For example, with width 200 and parts {0.5, 0.7}, the first segment
            // spans 0 to 100 and the second spans 100 to 200, not 100 to 240.
            float end = Math.min(left + width, x + width * Math.max(0f, parts[i]));
            // partColors needs at least as many entries as parts, or this indexing throws.
            paint.setColor(partColors[i]);
            rect.set(x, top, end, bottom);
            canvas.drawRoundRect(rect, radius, radius, paint);
            x = end;
        }
    }

    /** Shows these parts (fractions of the full width, laid end to end) in these colours. */
    public void setParts(float[] parts, int[] colors) {
        this.parts = parts;
        this.partColors = colors;
        invalidate();
    }
}
