/*
 * Groups a root, a progress bar and a list that two list layouts share; all three are final, so
 * each binding instance belongs to one inflated view tree.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Views of the explore and popular lists (fragment_explore, fragment_hot). */
public final class ExploreFragmentBinding {
    public final RelativeLayout root;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public ExploreFragmentBinding(RelativeLayout root, ProgressBar progressBar, RecyclerView recyclerView) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
