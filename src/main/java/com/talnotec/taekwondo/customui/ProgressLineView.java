/*
 * Draws a full-width track and paints the left part of it with the progress color, in proportion
 * to setProgress. The height defaults to 4 dp, and padding is not used.
 */
package com.talnotec.taekwondo.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A thin line across the width that fills from the left with the workout's progress (0 to 1). */
public class ProgressLineView extends View {
    private final Paint trackPaint = new Paint();
    private final Paint progressPaint = new Paint();
    private float progress;

    public ProgressLineView(Context context) {
        this(context, null);
    }

    public ProgressLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE0E0E0);
        progressPaint.setColor(0xFFE53935);
    }

    public void setProgress(float progress) {
        // Clamps to 0..1 so the filled part never leaves the view.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (4 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), trackPaint);
        // Drawn over the track: with a width of 300 and progress 0.4, the first 120 px are filled.
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), progressPaint);
    }
}
