package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The view binding of a small dialog layout: its root and three views, in the order of the layout's
 * ids (FeedbackDialogFragment: submit button, feedback text, rating bar; TimerPickerDialogFragment:
 * cancel button, OK button, number picker). kind tells which layout it binds.
 */
public final class BindingHolder implements ViewBinding {
    public final View root;
    public final View first;
    public final View second;
    public final View third;
    public final int kind;

    public BindingHolder(View root, View first, View second, View third, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
