package com.talnotec.taekwondo.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/** The views of the history screen (layout activity_history) that it and its observer use. */
public final class ActivityHistoryBinding implements ViewBinding {
    public final RelativeLayout root;
    public final MaterialCalendarView calendar;
    public final ProgressBar progress;
    public final RecyclerView recycler;
    /** The text shown for a month without workouts. */
    public final TextView emptyView;

    public ActivityHistoryBinding(RelativeLayout root, MaterialCalendarView calendar, ProgressBar progress,
            RecyclerView recycler, TextView emptyView) {
        this.root = root;
        this.calendar = calendar;
        this.progress = progress;
        this.recycler = recycler;
        this.emptyView = emptyView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
