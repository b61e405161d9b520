/*
 * Looks up the four views of a favorites row once, when the row is inflated, so
 * FavoriteFoodAdapter can bind text and click listeners without searching the layout again.
 */
package app.diet.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView detailView;
    public final ImageView iconView;

    /**
     * FavoriteFoodAdapter puts the edit listener on this view and the confirm listener on
     * iconView.
     */
    public final View toggleView;

    public FavoriteViewHolder(View view) {
        super(view);
        this.toggleView = view.findViewById(2131362036);
        this.nameView = (TextView) view.findViewById(2131362872);
        this.detailView = (TextView) view.findViewById(2131362855);
        this.iconView = (ImageView) view.findViewById(2131362243);
    }
}
