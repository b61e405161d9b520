/*
 * Forwards a debounced click to WeekGoalFragment.goHistory; WeekGoalFragment_ViewBinding attaches
 * one to the txt_minute view and keeps the fragment reference for the listener's lifetime.
 */
package com.talnotec.taekwondo.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MinutesClickListener extends DebouncingOnClickListener {
    public final WeekGoalFragment fragment;

    public MinutesClickListener(WeekGoalFragment target) {
        this.fragment = target;
    }

    @Override
    public final void doClick(View view) {
        fragment.goHistory();
    }
}
