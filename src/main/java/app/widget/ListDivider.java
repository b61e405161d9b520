package app.widget;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/** The theme's list divider drawn between the rows of a vertical list. */
public class ListDivider extends DividerItemDecoration {

    public ListDivider(Context context) {
        super(context, RecyclerView.VERTICAL);
    }
}
