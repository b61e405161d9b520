/*
 * Sends a debounced click on the ln_week layout to WeekGoalFragment.goHistory, the same method the
 * txt_minute listener calls; WeekGoalFragment_ViewBinding creates it.
 */
package com.talnotec.taekwondo.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class WeekLayoutClickListener extends DebouncingOnClickListener {
    public final WeekGoalFragment fragment;

    public WeekLayoutClickListener(WeekGoalFragment target) {
        this.fragment = target;
    }

    @Override
    public final void doClick(View view) {
        fragment.goHistory();
    }
}
