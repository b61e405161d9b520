/*
 * Holds an already built scroll-view root and its two lists under the names first and second.
 * Nothing here inflates or looks up views, so the caller supplies all three views in constructor
 * order.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of include_program_list: two lists in a scroll view (first rvList, second rvList2). */
public final class IncludeProgramListBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final RecyclerView first;
    public final RecyclerView second;

    public IncludeProgramListBinding(NestedScrollView rootView, RecyclerView first, RecyclerView second) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
