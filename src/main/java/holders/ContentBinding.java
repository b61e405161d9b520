package holders;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of activity_diet's scrolling content: its day list rc_diet. The kind the caller passes
 * (12) names this layout; there is no other.
 */
public final class ContentBinding {
    public final RecyclerView list;

    public ContentBinding(RecyclerView list, int kind) {
        this.list = list;
    }
}
