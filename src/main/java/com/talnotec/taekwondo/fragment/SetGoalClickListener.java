/*
 * Forwards a debounced click on the txt_set_goal view to WeekGoalFragment.setGoal, which opens
 * SetGoalActivity for a result; WeekGoalFragment_ViewBinding creates one for each bound fragment.
 */
package com.talnotec.taekwondo.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SetGoalClickListener extends DebouncingOnClickListener {
    public final WeekGoalFragment fragment;

    public SetGoalClickListener(WeekGoalFragment target) {
        this.fragment = target;
    }

    @Override
    public final void doClick(View view) {
        fragment.setGoal();
    }
}
