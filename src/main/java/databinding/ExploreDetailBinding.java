/*
 * Holds the root layout and the one list of the whole-section screen; both references are fixed
 * once the constructor sets them.
 */
package databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Views of the whole-section list (activity_explore_detail). */
public final class ExploreDetailBinding {
    public final RelativeLayout root;
    public final RecyclerView recyclerView;

    public ExploreDetailBinding(RelativeLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
