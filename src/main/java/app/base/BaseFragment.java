/*
 * Splits Fragment's view callbacks into two-argument hooks. The framework's onCreateView forwards
 * to onCreateView(inflater, container) and drops the saved state. onViewCreated calls the
 * superclass first, then the hook with its two arguments swapped.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A Fragment whose subclasses build their view in onCreateView(inflater, container) and fill it
 * in onViewCreated(savedInstanceState, view).
 */
public class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Without an override the fragment has no view, and the framework then never calls
        // onViewCreated, so the hook below is not reached either.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(savedInstanceState, view);
    }

    public void onViewCreated(Bundle savedInstanceState, View view) {
    }
}
