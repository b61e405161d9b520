/*
 * Each time the history list changes, rebuilds the week panel from scratch. Days are bucketed by
 * their offset from startDay into the shared check array, each matching program is collected once,
 * and workouts, seconds and calories are summed. The counts then go into the fragment's views, the
 * same array goes to the week adapter, and both adapters refresh.
 */
package listener;

import androidx.lifecycle.Observer;

import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.fragment.WeekGoalFragment;
import com.talnotec.taekwondo.model.HistoryItem;
import com.talnotec.taekwondo.model.ProgramObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Fills the week-goal panel from the history of the week that starts on startDay (days since the
 * epoch): marks the days with a workout, lists the week's programs, and shows the days done against
 * the goal (GOAL_OF_WEEK), the workouts, their minutes and their calories.
 */
public final class GoalProgressObserver implements Observer<List<HistoryItem>> {
    public final WeekGoalFragment fragment;
    public final long startDay;
    public final boolean[] check;

    public GoalProgressObserver(WeekGoalFragment fragment, long startDay, boolean[] check) {
        this.fragment = fragment;
        this.startDay = startDay;
        this.check = check;
    }

    @Override
    public void onChanged(List<HistoryItem> items) {
        int workouts = 0;
        int seconds = 0;
        int calories = 0;
        // Clearing first means days removed from the history stop being marked.
        Arrays.fill(check, false);
        HashMap<Integer, ProgramObject> programs = FitnessApplication.getInstance(fragment.requireContext()).appContainer.getProgramMap();
        fragment.programAdapter.items.clear();
        for (HistoryItem item : items) {
            // With startDay 19000 and a seven-slot array, an item dated 19002 marks slot 2; items
            // outside 0..6 add nothing to any total.
            long day = item.getDate() - startDay;
            if (day >= 0 && day < check.length) {
                check[(int) day] = true;
                ProgramObject program = programs.get(item.getProgramId());
                // The contains check keeps a program listed once even when it was done on several
                // days.
                if (program != null && !fragment.programAdapter.items.contains(program)) fragment.programAdapter.items.add(program);
                workouts++;
                seconds += item.getRealDuration();
                calories += item.getCalories();
            }
        }
        int daysDone = 0;
        for (boolean done : check) {
            if (done) daysDone++;
        }
        // When no goal is stored, 5 is shown as the target.
        int goal = fragment.preferences.storage.getInt("GOAL_OF_WEEK", 5);
        fragment.tvGoalProgress.setText(daysDone + "/" + goal);
        fragment.mWorkouts.setText(String.valueOf(workouts));
        // Integer division drops partial minutes: 150 seconds show as 2.
        fragment.mMinutes.setText(String.valueOf(seconds / 60));
        fragment.mCalories.setText(String.valueOf(calories));
        fragment.weekAdapter.extra = check;
        fragment.weekAdapter.notifyDataSetChanged();
        fragment.programAdapter.notifyDataSetChanged();
    }
}
