/*
 * Keeps the row's view in root so the code that binds the row can reach it directly.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RootViewHolder extends RecyclerView.ViewHolder {
    public final View root;

    public RootViewHolder(View view) {
        super(view);
        this.root = view;
    }
}
