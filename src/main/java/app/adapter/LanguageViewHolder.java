package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v1.c0_2;

/**
 * Row holder for one language, whose views LanguageAdapter assigns on creation.
 */
public final class LanguageViewHolder extends c0_2 {
    public ImageView checkView;
    public ImageView iconView;
    public TextView titleView;

    public LanguageViewHolder(View view) {
        super(view);
    }
}
