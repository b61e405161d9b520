package com.talnotec.taekwondo.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.q_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.SetGoalActivity;
import com.talnotec.taekwondo.activity.ui.history.HistoryActivity;
import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;
import com.talnotec.taekwondo.activity.ui.workout.ProgramActivity;
import com.talnotec.taekwondo.customui.SpanningLinearLayoutManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import adapter.DayAdapter;
import adapter.PlanClickListener;
import adapter.ProgramAdapter;

import listener.GoalCallbacks;
import listener.GoalProgressObserver;
import listener.WeekViewClickListener;

import viewmodel.WeekGoalViewModel;

import com.talnotec.taekwondo.utils.UserPreferences;

import model.WorkoutPlan;

/**
 * Shows the current week as seven day cells plus a program list, and reloads them when a new goal
 * is saved.
 */
public class WeekGoalFragment extends q_2 implements GoalCallbacks, PlanClickListener {
    public static final int DEFAULT_INDEX = 0;
    public int[] dayOfWeekMap;
    public WeekGoalViewModel viewModel;
    public DayAdapter weekAdapter;
    public UserPreferences preferences;
    public ArrayList programList;
    public ProgramAdapter programAdapter;

    @BindView(R.id.rc_week_goal)
    public RecyclerView rcWeekGoal;
    @BindView(R.id.rc_program_goal)
    public RecyclerView rcProgramGoal;
    @BindView(R.id.txt_goal_progress)
    public TextView tvGoalProgress;
    @BindView(R.id.txt_minute)
    public TextView mMinutes;
    @BindView(R.id.txt_workout_n)
    public TextView mWorkouts;
    @BindView(R.id.txt_calories)
    public TextView mCalories;

    public WeekGoalFragment() {
        // Indexed by the stored "FIRST_DAY_OF_WEEK" value. A stored value outside 0..6 makes
        // loadWeek throw ArrayIndexOutOfBoundsException.
        dayOfWeekMap = new int[]{Calendar.MONDAY, Calendar.SATURDAY, Calendar.SUNDAY, Calendar.THURSDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY};
    }

    @Override
    public final void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);
    }

    @Override
    public final View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_week_goal, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public final void w0(Bundle savedInstanceState, View root) {
        viewModel = new ViewModelProvider(this).get(WeekGoalViewModel.class);
        preferences = new UserPreferences(L());

        loadWeek();
    }

    public final void loadWeek() {

        Calendar calendar = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        DateFormat formatMon = new SimpleDateFormat("EEE", Locale.getDefault());
        DateFormat formatDate = new SimpleDateFormat("dd", Locale.getDefault());
        // Defaults to index 0, which maps to Calendar.MONDAY.
        int firstDay = preferences.storage.getInt("FIRST_DAY_OF_WEEK", 0);
        calendar.setFirstDayOfWeek(dayOfWeekMap[firstDay]);
        // Move back to the first day of the current week
        int day_week = calendar.get(Calendar.DAY_OF_WEEK) - (calendar.getFirstDayOfWeek() % 7);
        day_week = - day_week;
        // The result is a step of 0 to -6 days. For a Wednesday (4) with Monday (2) first: 4 - 2 =
        // 2, so go back 2 days. For a Monday (2) with Wednesday (4) first: 2 - 4 = -2, negated to
        // 2, so go back 7 - 2 = 5 days.
        if(day_week > 0) day_week = - (7 - day_week);
        calendar.add(Calendar.DATE, day_week);

        ArrayList<String> dayList = new ArrayList<>();
        ArrayList<String> monList = new ArrayList<>();
        boolean[] check = new boolean[7];
        int defaultIndex = 0;
        // Days since the epoch of the week's first day. The goal query below is keyed by this
        // count.
        long startDay = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());
        for (int i = 0; i < 7; i++) {
            monList.add(formatMon.format(calendar.getTime()));
            dayList.add(formatDate.format(calendar.getTime()));
            // Matching on day-of-month alone is enough, because seven consecutive days never
            // repeat one.
            if(calendar.get(Calendar.DATE) == today.get(Calendar.DATE))
                defaultIndex = i;
            calendar.add(Calendar.DATE, 1);
            check[i] = false;
        }

        weekAdapter = new DayAdapter(monList, dayList, this);
        weekAdapter.selectedPosition = defaultIndex;
        weekAdapter.a0(defaultIndex);
        rcWeekGoal.setAdapter(weekAdapter);
        L();
        rcWeekGoal.setLayoutManager( new SpanningLinearLayoutManager());

        programList = new ArrayList<>();
        programAdapter = new ProgramAdapter(L(), this);
        L();
        rcProgramGoal.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        rcProgramGoal.setAdapter(programAdapter);
        rcProgramGoal.g(new i_2(L()), -1);

        // Loads records from startDay to startDay + 7. The observer fills the week's check flags
        // from the results.
        viewModel.repository.dao.getByDayRange(startDay, startDay + 7).e(T(), new GoalProgressObserver(this, startDay, check));
        rcWeekGoal.setOnClickListener(new WeekViewClickListener(this));
    }

    @Override
    public final void d0(int requestCode, int resultCode, Intent data) {
        super.d0(requestCode, resultCode, data);

        // 999 is the request code used by setGoal. The week is rebuilt only when SetGoalActivity
        // returns RESULT_OK.
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                loadWeek();
            }
            else Log.d("HAHA", "NO Change WeekGOAL!!");
        }
    }

    @Override
    public final void onPlanClick(WorkoutPlan plan) {
        Intent intent;
        Bundle bundle;
        // Only plan types 1 and 2 open a screen. Any other type is ignored.
        switch (plan.type) {
            case 1:
                intent = new Intent(J(), ProgramActivity.class);
                bundle = new Bundle();
                bundle.putParcelable("PLAN", plan);
                intent.putExtras(bundle);
                K0(intent);
                break;
            case 2:
                intent = new Intent(J(), PreviewActivity.class);
                bundle = new Bundle();
                bundle.putParcelable("PLAN", plan);
                // Type-2 plans always open the preview at day 0.
                bundle.putInt("DAY_NUMBER", 0);
                intent.putExtras(bundle);
                K0(intent);
                break;
        }
    }

    @OnClick
    public void goHistory() {
        FirebaseAnalytics.getInstance(L()).a(new Bundle(), "click_layout_this_week_scr_home");

        Intent i = new Intent(J(), HistoryActivity.class);
        K0(i);
    }

    @OnClick
    public void setGoal() {
        FirebaseAnalytics.getInstance(L()).a(new Bundle(), "click_txt_set_goal_scr_home");

        Intent i = new Intent(J(), SetGoalActivity.class);
        // The result comes back through d0 with request code 999.
        startActivityForResult(i, 999);
    }
}
