package com.talnotec.taekwondo.fragment;

import android.view.View;

import u2.b_2;

/**
 * Forwards clicks on the minutes text to WeekGoalFragment.goHistory.
 */
public final class MinutesClickListener extends b_2 {
    public final WeekGoalFragment fragment;

    public MinutesClickListener(WeekGoalFragment target) {
        this.fragment = target;
    }

    @Override
    public final void a(View view) {
        fragment.goHistory();
    }
}
