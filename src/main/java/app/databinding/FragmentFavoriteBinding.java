/*
 * Binds fragment_favorite to its two lists and action text, either by inflating it without a
 * parent or from a given root. bind casts the root to LinearLayout but does not check the child
 * lookups, so an absent id gives a null field rather than an error.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnotec.taekwondo.R;

/** View binding of fragment_favorite: the meal favourites, the user's own foods and the add-food button. */
public final class FragmentFavoriteBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvFavorite;
    public final RecyclerView rvMyFood;
    public final TextView tvAction;

    private FragmentFavoriteBinding(LinearLayout rootView, RecyclerView rvFavorite, RecyclerView rvMyFood, TextView tvAction) {
        this.rootView = rootView;
        this.rvFavorite = rvFavorite;
        this.rvMyFood = rvMyFood;
        this.tvAction = tvAction;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentFavoriteBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_favorite, null, false));
    }

    public static FragmentFavoriteBinding bind(View root) {
        // findChildViewById searches only below root, so the root itself never fills a list or
        // text field.
        return new FragmentFavoriteBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.rvFavorite),
                ViewBindings.findChildViewById(root, R.id.rvMyFood),
                ViewBindings.findChildViewById(root, R.id.tvAction));
    }
}
