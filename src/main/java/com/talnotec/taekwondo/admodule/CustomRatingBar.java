/*
 * Draws max stars side by side from one ten-corner path and fills the first stars of them in a
 * second paint, clipping the last one for a fractional value. setStars and setMax change what is
 * drawn. A touch changes the value only after setCanChange(true) and while max is above zero; it
 * rounds up to whole or half stars depending on setStep and calls the listener only when the value
 * actually changes. The measured width is 40 dp per star plus padding.
 */
package com.talnotec.taekwondo.admodule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of drawn stars. When it can change, a touch sets the stars under the finger: whole stars
 * with step on, half stars without; the listener hears each change.
 */
public class CustomRatingBar extends View {

    public interface OnStarChangeListener {
        void onStarChange(CustomRatingBar ratingBar, float stars);
    }

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float stars;
    /**
     * Number of stars drawn and the top of the touch range; at zero or below nothing is drawn and
     * touches are ignored, which also keeps the divisions by max below from dividing by zero.
     */
    private int max = 5;
    private boolean canChange;
    private boolean step;
    private OnStarChangeListener onStarChangeListener;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(0xFFBDBDBD);
        fullPaint.setColor(0xFFFFC107);
    }

    public void setStars(float stars) {
        // The value is not clamped here; onDraw clamps each star's fill to 0..1, so values outside
        // 0..max draw as all empty or all full.
        this.stars = stars;
        invalidate();
    }

    public void setCanChange(boolean canChange) {
        this.canChange = canChange;
    }

    public void setMax(int max) {
        this.max = max;
        // requestLayout is needed because the measured width grows with max.
        requestLayout();
        invalidate();
    }

    public void setStep(boolean step) {
        this.step = step;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star gets a 40 dp square, so max 5 at density 2 asks for 400 px of width plus
        // horizontal padding.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * max + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canChange || max <= 0) {
            return false;
        }
        float starWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) max;
        float value = (event.getX() - getPaddingLeft()) / starWidth;
        // Rounds up: with starWidth 100 and a touch 230 px past the left padding, value 2.3
        // becomes 3 with step and ceil(4.6) / 2 = 2.5 without.
        value = step ? (float) Math.ceil(value) : (float) Math.ceil(value * 2) / 2f;
        // Clamps touches in the padding or past the last star into 0..max.
        value = Math.max(0f, Math.min(max, value));
        if (value != stars) {
            setStars(value);
            if (onStarChangeListener != null) {
                onStarChangeListener.onStarChange(this, value);
            }
        }
        // Returning true takes the whole gesture, so move events keep updating the value while the
        // finger drags.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (max <= 0) {
            return;
        }
        float starWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) max;
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(starWidth, height) * 0.45f;
        float cy = getPaddingTop() + height / 2;
        for (int i = 0; i < max; i++) {
            float cx = getPaddingLeft() + starWidth * i + starWidth / 2;
            makeStar(cx, cy, radius);
            canvas.drawPath(star, emptyPaint);
            // Fraction of star i to fill: with stars 2.5, stars 0 and 1 are full, star 2 is half
            // and the later ones are empty.
            float fill = Math.max(0f, Math.min(1f, stars - i));
            if (fill > 0) {
                canvas.save();
                // Clipping to the left part of the star's bounding box, which is 2 * radius wide,
                // draws the full paint over only that fraction of the empty star.
                canvas.clipRect(cx - radius, cy - radius, cx - radius + 2 * radius * fill, cy + radius);
                canvas.drawPath(star, fullPaint);
                canvas.restore();
            }
        }
    }

    private void makeStar(float cx, float cy, float radius) {
        star.reset();
        // Ten corners alternating between the outer radius and 0.4 times it, 36 degrees apart and
        // starting straight up; y subtracts the sine because screen y grows downward.
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 2 + p * Math.PI / 5;
            float r = p % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (p == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
