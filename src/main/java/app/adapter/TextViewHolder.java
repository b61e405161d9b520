package app.adapter;

import android.view.View;
import android.widget.TextView;

import v1.c0_2;

/**
 * Row holder for the seven-row text list, whose views are assigned after construction.
 */
public final class TextViewHolder extends c0_2 {
    public TextView subtitle;
    public TextView title;

    public TextViewHolder(View view) {
        super(view);
    }
}
