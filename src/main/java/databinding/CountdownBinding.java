/*
 * Holds the countdown screen's root view and its arc progress widget, both set once at
 * construction and never replaced.
 */
package databinding;

import android.view.View;

import com.github.lzyzsd.circleprogress.ArcProgress;

/** Views of fragment_countdown. */
public final class CountdownBinding {
    public final View root;
    public final ArcProgress arcProgress;

    public CountdownBinding(View root, ArcProgress arcProgress) {
        this.root = root;
        this.arcProgress = arcProgress;
    }
}
