package com.talnotec.taekwondo.customui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A horizontal LinearLayoutManager that gives each item an equal share of the full width. */
public class SpanningLinearLayoutManager extends LinearLayoutManager {

    public SpanningLinearLayoutManager() {
        // LinearLayoutManager does not keep the context.
        super(null, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int space = getWidth() - getPaddingLeft() - getPaddingRight();
        params.width = space / Math.max(1, getItemCount()) - params.leftMargin - params.rightMargin;
        super.measureChildWithMargins(child, widthUsed, heightUsed);
    }
}
