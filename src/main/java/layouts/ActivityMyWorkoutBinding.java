package layouts;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The views of the my-workouts screen (layout activity_my_workout). */
public final class ActivityMyWorkoutBinding {
    public final RelativeLayout root;
    public final AdView adView;
    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;

    /** layout tells which layout the views come from. */
    public ActivityMyWorkoutBinding(RelativeLayout root, AdView adView, FloatingActionButton fab, RecyclerView recyclerView, int layout) {
        this.root = root;
        this.adView = adView;
        this.fab = fab;
        this.recyclerView = recyclerView;
    }
}
