/*
 * Binds WeekGoalFragment's fields to views in the inflated layout and wires three clickable views
 * to fragment methods through debouncing listeners. Each lookup uses findRequiredView, so a layout
 * missing any of these ids throws during ButterKnife.bind. The txt_minute and ln_week views both
 * lead to goHistory, while txt_set_goal leads to setGoal.
 */
package com.talnotec.taekwondo.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class WeekGoalFragment_ViewBinding implements Unbinder {
    public View minutesView;
    public View weekLayoutView;
    public View setGoalView;

    public WeekGoalFragment_ViewBinding(final WeekGoalFragment target, View source) {
        target.rcWeekGoal = Utils.castView(Utils.findRequiredView(source, R.id.rc_week_goal, "field 'rcWeekGoal'"), R.id.rc_week_goal, "field 'rcWeekGoal'", RecyclerView.class);
        target.rcProgramGoal = Utils.castView(Utils.findRequiredView(source, R.id.rc_program_goal, "field 'rcProgramGoal'"), R.id.rc_program_goal, "field 'rcProgramGoal'", RecyclerView.class);
        target.tvGoalProgress = Utils.castView(Utils.findRequiredView(source, R.id.txt_goal_progress, "field 'tvGoalProgress'"), R.id.txt_goal_progress, "field 'tvGoalProgress'", TextView.class);
        // txt_minute is looked up once and serves both as the mMinutes field and as a click
        // target, which is why its description names both the field and the method.
        minutesView = Utils.findRequiredView(source, R.id.txt_minute, "field 'mMinutes' and method 'goHistory'");
        target.mMinutes = Utils.castView(minutesView, R.id.txt_minute, "field 'mMinutes'", TextView.class);
        minutesView.setOnClickListener(new MinutesClickListener(target));
        target.mWorkouts = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_n, "field 'mWorkouts'"), R.id.txt_workout_n, "field 'mWorkouts'", TextView.class);
        target.mCalories = Utils.castView(Utils.findRequiredView(source, R.id.txt_calories, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
        // ln_week has no field in the fragment; it is looked up only to attach the click listener.
        weekLayoutView = Utils.findRequiredView(source, R.id.ln_week, "method 'goHistory'");
        weekLayoutView.setOnClickListener(new WeekLayoutClickListener(target));
        // txt_set_goal starts SetGoalActivity, whose result is handled by the fragment's onActivityResult.
        setGoalView = Utils.findRequiredView(source, R.id.txt_set_goal, "method 'setGoal'");
        setGoalView.setOnClickListener(new SetGoalClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
