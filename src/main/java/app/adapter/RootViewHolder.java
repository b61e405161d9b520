package app.adapter;

import android.view.View;

import v1.c0_2;

/**
 * Holder that keeps the row's root view for direct access.
 */
public final class RootViewHolder extends c0_2 {
    public final View root;

    public RootViewHolder(View view) {
        super(view);
        this.root = view;
    }
}
