/*
 * Holds a given LinearLayout root with its results list and search box. The constructor only
 * stores what the caller passes, so a wrong or null view goes unnoticed until it is used.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of include_program_search: the results list (first, rvSearch) and the query box (second, search_query). */
public final class IncludeProgramSearchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView first;
    public final SearchView second;

    public IncludeProgramSearchBinding(LinearLayout rootView, RecyclerView first, SearchView second) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
