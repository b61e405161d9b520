/*
 * Carries the views of one program card so that ProgramAdapter can bind them without further
 * lookups. Any field the adapter leaves unassigned stays null.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Card views for ProgramAdapter layout 1. ProgramAdapter.onCreateViewHolder fills every field after construction,
 * not this constructor.
 */
public final class ProgramCardViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView premiumIcon;
    public ImageView beltIcon;
    public TextView nameView;
    public TextView focusView;
    public TextView bodyView;
    public TextView levelView;
    /**
     * Typed as a plain View because it only receives the card's click listener.
     */
    public View cardView;
    public ProgressBar progressBar;
    public TextView progressText;
    /**
     * Shown or hidden by the program's isOnline flag.
     */
    public TextView onlineBadge;

    public ProgramCardViewHolder(View view) {
        super(view);
    }
}
