package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tile views for ProgramAdapter's default layout. ProgramAdapter.onCreateViewHolder assigns every field after
 * construction.
 */
public final class ProgressViewHolder2 extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView percentView;
    public TextView levelView;
    public ImageView imageView;
    public ProgressBar progressBar;

    public ProgressViewHolder2(View view) {
        super(view);
    }
}
