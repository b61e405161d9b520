package fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment whose subclasses build their view in onCreateView(inflater, container), fill it
 * in onViewCreated(savedInstanceState, view), and reach the dialog's state under the names below.
 */
public class BaseDialogFragment extends DialogFragment {
    /** The dialog (getDialog()), from its creation until the view is destroyed. */
    public Dialog dialog;
    /** Fragment's called flag, which subclasses set where Fragment.onConfigurationChanged would. */
    public boolean called;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(savedInstanceState, view);
    }

    public void onViewCreated(Bundle savedInstanceState, View view) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dialog = null;
    }

    public Dialog getCurrentDialog() {
        return getDialog();
    }

    public Bundle getFragmentArguments() {
        return getArguments();
    }

    public View getFragmentView() {
        return getView();
    }

    public boolean isRetained() {
        return getRetainInstance();
    }

    public void setDialogTheme(int theme) {
        setStyle(STYLE_NORMAL, theme);
    }
}
