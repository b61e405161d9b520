package com.talnotec.taekwondo.fragment;

import android.view.View;

import u2.b_2;

/**
 * Forwards clicks on the set-goal text to WeekGoalFragment.setGoal.
 */
public final class SetGoalClickListener extends b_2 {
    public final WeekGoalFragment fragment;

    public SetGoalClickListener(WeekGoalFragment target) {
        this.fragment = target;
    }

    @Override
    public final void a(View view) {
        fragment.setGoal();
    }
}
