package com.talnotec.taekwondo.fragment;

import android.view.View;

import u2.b_2;

/**
 * Forwards clicks on the week layout to WeekGoalFragment.goHistory.
 */
public final class WeekLayoutClickListener extends b_2 {
    public final WeekGoalFragment fragment;

    public WeekLayoutClickListener(WeekGoalFragment target) {
        this.fragment = target;
    }

    @Override
    public final void a(View view) {
        fragment.goHistory();
    }
}
