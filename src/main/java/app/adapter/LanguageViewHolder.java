/*
 * Holds a language row's title, icon and check views, which LanguageAdapter.onCreateViewHolder
 * assigns right after construction.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public ImageView checkView;
    public ImageView iconView;
    public TextView titleView;

    public LanguageViewHolder(View view) {
        super(view);
    }
}
