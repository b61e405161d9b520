package com.talnotec.taekwondo.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import u2.c_2;

public class WeekGoalFragment_ViewBinding implements Unbinder {
    public View minutesView;
    public View weekLayoutView;
    public View setGoalView;

    public WeekGoalFragment_ViewBinding(final WeekGoalFragment target, View source) {
        target.rcWeekGoal = c_2.a(c_2.b(R.id.rc_week_goal, source, "field 'rcWeekGoal'"), R.id.rc_week_goal, "field 'rcWeekGoal'", RecyclerView.class);
        target.rcProgramGoal = c_2.a(c_2.b(R.id.rc_program_goal, source, "field 'rcProgramGoal'"), R.id.rc_program_goal, "field 'rcProgramGoal'", RecyclerView.class);
        target.tvGoalProgress = c_2.a(c_2.b(R.id.txt_goal_progress, source, "field 'tvGoalProgress'"), R.id.txt_goal_progress, "field 'tvGoalProgress'", TextView.class);
        // txt_minute serves as both the mMinutes field and a goHistory trigger, so one lookup
        // feeds both.
        minutesView = c_2.b(R.id.txt_minute, source, "field 'mMinutes' and method 'goHistory'");
        target.mMinutes = c_2.a(minutesView, R.id.txt_minute, "field 'mMinutes'", TextView.class);
        minutesView.setOnClickListener(new MinutesClickListener(target));
        target.mWorkouts = c_2.a(c_2.b(R.id.txt_workout_n, source, "field 'mWorkouts'"), R.id.txt_workout_n, "field 'mWorkouts'", TextView.class);
        target.mCalories = c_2.a(c_2.b(R.id.txt_calories, source, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
        // ln_week has no field of its own. It only opens the history screen.
        weekLayoutView = c_2.b(R.id.ln_week, source, "method 'goHistory'");
        weekLayoutView.setOnClickListener(new WeekLayoutClickListener(target));
        // txt_set_goal starts SetGoalActivity, whose result is handled by the fragment's d0.
        setGoalView = c_2.b(R.id.txt_set_goal, source, "method 'setGoal'");
        setGoalView.setOnClickListener(new SetGoalClickListener(target));
    }
}
