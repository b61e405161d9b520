package app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import v1.c0_2;

/**
 * Holds the views of one summary row. Whoever creates the holder assigns the fields; the
 * constructor does not.
 */
public final class SummaryViewHolder extends c0_2 {

    public TextView titleView;
    public Button actionButton;
    public ImageView iconView;
    public TextView subtitleView;
    public TextView countView;

    public SummaryViewHolder(View view) {
        super(view);
    }
}
