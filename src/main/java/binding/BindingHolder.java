package binding;

import android.view.View;

/** The root and three views of a small dialog layout, in the order the dialog looks them up. */
public final class BindingHolder {
    public final View root;
    public final View first;
    public final View second;
    public final View third;

    /** layout tells which dialog layout the views come from. */
    public BindingHolder(View root, View first, View second, View third, int layout) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
