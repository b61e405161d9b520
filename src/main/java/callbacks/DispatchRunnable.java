/*
 * Runnable that performs one deferred call chosen by kind. Kind 0 forwards value to an optional
 * IntCallback held in a CallbackHolder, 1 passes value to f on an F_2, and 2 has a RecyclerView's
 * layout smooth scroll using value. Kind 3 forwards value to a ValueListener, and kind 4, set only
 * by the list constructor, notifies init listeners. The target's type must match the kind, or run
 * throws ClassCastException.
 */
package callbacks;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.internal.F_2;

import callbacks.IntCallback;
import checks.Checks;
import holders.CallbackHolder;
import listeners.ValueListener;
import recycler.ListLayout;
import startup.InitListener;

import java.util.ArrayList;
import java.util.List;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final int value;
    public final Object target;

    /**
     * The arguments are ordered differently from the fields: the second parameter is the value and
     * the third is the kind.
     */
    public DispatchRunnable(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    public DispatchRunnable(List list, int i, Throwable th) {
        this.kind = 4;
        Checks.checkNotNull(list, "initCallbacks cannot be null");
        // The list is checked before copying, since new ArrayList(null) would throw. The copy
        // means listeners added to or removed from the caller's list afterwards do not change who
        // is notified.
        this.target = new ArrayList(list);
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                IntCallback callback = (IntCallback) ((CallbackHolder) this.target).callback;
                if (callback != null) {
                    callback.onValue(this.value);
                    return;
                }
                return;
            case 1:
                ((F_2) this.target).f(this.value);
                return;
            case 2:
                RecyclerView recyclerView = ((com.google.android.material.datepicker.j) this.target).y0;
                // Nothing happens while the view's O flag is set; when no layout is attached, an
                // error is logged instead of scrolling.
                if (!recyclerView.O) {
                    ListLayout layout = recyclerView.F;
                    if (layout == null) {
                        Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                    } else {
                        layout.smoothScrollTo(recyclerView, this.value);
                    }
                }
                return;
            case 3:
                ((ValueListener) this.target).onValue(this.value);
                return;
            default:
                ArrayList arrayList = (ArrayList) this.target;
                int size = arrayList.size();
                int i2 = this.value;
                int i3 = 0;
                // A value of 1 calls onInitialized on every listener in list order; any other
                // value calls onFailed on every listener.
                if (i2 != 1) {
                    while (i3 < size) {
                        ((InitListener) arrayList.get(i3)).onFailed();
                        i3++;
                    }
                    return;
                }
                while (i3 < size) {
                    ((InitListener) arrayList.get(i3)).onInitialized();
                    i3++;
                }
                return;
        }
    }
}
