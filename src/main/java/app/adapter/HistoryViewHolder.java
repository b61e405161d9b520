/*
 * Holds the six views of one history row; the fields stay null until
 * HistoryAdapter.getItemViewHolder assigns them right after construction.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public TextView dateView;
    public ImageView programIconView;
    public TextView caloriesView;
    public TextView durationView;
    public TextView nameView;
    public ImageView statusIcon;

    public HistoryViewHolder(View view) {
        super(view);
    }
}
