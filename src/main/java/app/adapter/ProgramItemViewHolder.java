package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Program card of a ProgramSectionAdapter section: ProgramCardViewHolder's views plus the info text
 * (days a week or exercise count). The section assigns every field after construction.
 */
public final class ProgramItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView premiumIcon;
    public ImageView beltIcon;
    public TextView nameView;
    public TextView focusView;
    public TextView bodyView;
    public TextView levelView;
    public TextView infoView;
    public View cardView;
    public ProgressBar progressBar;
    public TextView progressText;
    public TextView onlineBadge;

    public ProgramItemViewHolder(View view) {
        super(view);
    }
}
