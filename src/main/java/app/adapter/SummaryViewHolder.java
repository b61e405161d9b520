/*
 * Holder with public title, subtitle, count, icon and button fields; the constructor assigns none
 * of them, so they stay null until the code that creates the holder fills them.
 */
package app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SummaryViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public Button actionButton;
    public ImageView iconView;
    public TextView subtitleView;
    public TextView countView;

    public SummaryViewHolder(View view) {
        super(view);
    }
}
