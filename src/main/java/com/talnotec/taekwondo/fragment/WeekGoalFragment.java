/*
 * Shows the current week as a seven-day strip above a list of programs, and sends taps to the
 * history, goal-setting and program screens. onViewCreated creates the view model and preferences,
 * then loadWeek computes the week start from the stored first-day setting, builds both adapters
 * and observes that week's history records through a GoalProgressObserver that shares the check
 * array. Views must be bound in onCreateView before loadWeek runs, because it writes to rcWeekGoal
 * and rcProgramGoal. setGoal starts SetGoalActivity with request code 999, and a RESULT_OK for
 * that code reruns loadWeek.
 */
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.widget.ListDivider;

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

import app.adapter.ExerciseAdapter;
import adapter.PlanClickListener;
import app.adapter.ProgramAdapter;

import listener.GoalCallbacks;
import listener.GoalProgressObserver;
import listener.WeekViewClickListener;

import viewmodel.WeekGoalViewModel;

import com.talnotec.taekwondo.utils.UserPreferences;

import com.talnotec.taekwondo.model.ProgramObject;
import com.talnotec.taekwondo.utils.HistoryDao;

public class WeekGoalFragment extends Fragment implements GoalCallbacks, PlanClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Indexed by the stored FIRST_DAY_OF_WEEK value, so 0 gives Monday, 1 Saturday and 2 Sunday;
     * stored values have to stay within 0 to 6.
     */
    public int[] dayOfWeekMap;
    public WeekGoalViewModel viewModel;
    public ExerciseAdapter weekAdapter;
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
        dayOfWeekMap = new int[]{Calendar.MONDAY, Calendar.SATURDAY, Calendar.SUNDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY};
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_week_goal, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public final void onViewCreated(View root, Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the view model to this fragment; both it and preferences
        // must be set before loadWeek reads them.
        viewModel = new ViewModelProvider(this).get(WeekGoalViewModel.class);
        preferences = new UserPreferences(requireContext());

        loadWeek();
    }

    public final void loadWeek() {

        Calendar calendar = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        DateFormat weekdayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        DateFormat dateFormat = new SimpleDateFormat("dd", Locale.getDefault());
        // The setting defaults to 0, so a user who never chose a first day gets a Monday-start
        // week.
        int firstDay = preferences.storage.getInt("FIRST_DAY_OF_WEEK", 0);
        calendar.setFirstDayOfWeek(dayOfWeekMap[firstDay]);
        // Move back to the first day of the current week
        int dayOffset = calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek();
        dayOffset = - dayOffset;
        // Example: on a Sunday (1) with a Monday (2) start, 1 - 2 = -1 is negated to 1. A positive
        // value would move forward, so it becomes -(7 - 1) = -6, stepping back to the previous
        // Monday. A Wednesday (4) gives -2 and moves two days back.
        if(dayOffset > 0) dayOffset = - (7 - dayOffset);
        calendar.add(Calendar.DATE, dayOffset);

        ArrayList<String> dayNumbers = new ArrayList<>();
        ArrayList<String> weekdayNames = new ArrayList<>();
        boolean[] check = new boolean[7];
        int defaultIndex = 0;
        // Counts whole UTC days since the epoch from the raw milliseconds, not local calendar
        // days; the DAO query covers this day number and the next six.
        long startDay = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());
        for (int i = 0; i < 7; i++) {
            weekdayNames.add(weekdayFormat.format(calendar.getTime()));
            dayNumbers.add(dateFormat.format(calendar.getTime()));
            // Comparing only the day of the month is enough because the seven dates are
            // consecutive and so never repeat a day number.
            if(calendar.get(Calendar.DATE) == today.get(Calendar.DATE))
                defaultIndex = i;
            calendar.add(Calendar.DATE, 1);
            check[i] = false;
        }

        weekAdapter = new ExerciseAdapter(weekdayNames, dayNumbers, this);
        // Today's cell is marked as selected before the adapter is attached; defaultIndex stays 0
        // if no date matched.
        weekAdapter.current = defaultIndex;
        weekAdapter.notifyItemChanged(defaultIndex);
        rcWeekGoal.setAdapter(weekAdapter);
        rcWeekGoal.setLayoutManager( new SpanningLinearLayoutManager());

        programList = new ArrayList<>();
        programAdapter = new ProgramAdapter(requireContext(), this);
        rcProgramGoal.setLayoutManager(new LinearLayoutManager(requireContext()));
        rcProgramGoal.setAdapter(programAdapter);
        // Index -1 appends the divider after any decorations already on the RecyclerView.
        rcProgramGoal.addItemDecoration(new ListDivider(requireContext()), -1);

        // Loads records from startDay to startDay + 6. The observer fills the week's check flags
        // from the results.
        ((HistoryDao) viewModel.repository.dao).findHistoryFromTo(startDay, startDay + 6).observe(getViewLifecycleOwner(), new GoalProgressObserver(this, startDay, check));
        rcWeekGoal.setOnClickListener(new WeekViewClickListener(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 999 matches the request code used in setGoal; other codes are left to the superclass
        // call above.
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                // A confirmed change rebuilds the adapters and re-observes the week's history by
                // rerunning loadWeek.
                loadWeek();
            }
            else Log.d("HAHA", "NO Change WeekGOAL!!");
        }
    }

    @Override
    public final void onPlanClick(ProgramObject plan) {
        Intent intent;
        Bundle bundle;
        // Type 1 opens ProgramActivity with the plan under "PLAN", and type 2 opens
        // PreviewActivity with DAY_NUMBER 0 as well; any other type does nothing. putParcelable
        // requires ProgramObject to be Parcelable.
        switch (plan.type) {
            case 1:
                intent = new Intent(requireActivity(), ProgramActivity.class);
                bundle = new Bundle();
                bundle.putParcelable("PLAN", plan);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(requireActivity(), PreviewActivity.class);
                bundle = new Bundle();
                bundle.putParcelable("PLAN", plan);
                bundle.putInt("DAY_NUMBER", 0);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reached from the txt_minute and ln_week click listeners that the binding class sets up.
     */
    @OnClick
    public void goHistory() {
        // The analytics event is logged before navigating, under the same name for both views that
        // lead here.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("click_layout_this_week_scr_home", new Bundle());

        Intent i = new Intent(requireActivity(), HistoryActivity.class);
        startActivity(i);
    }

    @OnClick
    public void setGoal() {
        FirebaseAnalytics.getInstance(requireContext()).logEvent("click_txt_set_goal_scr_home", new Bundle());

        Intent i = new Intent(requireActivity(), SetGoalActivity.class);
        // The result comes back through onActivityResult with request code 999.
        startActivityForResult(i, 999);
    }
}
