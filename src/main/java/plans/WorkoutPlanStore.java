package plans;

import com.talnotec.taekwondo.model.ExerciseSet;
import com.talnotec.taekwondo.model.Workout;

import java.util.ArrayList;
import java.util.List;

/** The days of a custom plan while a screen builds or edits them. */
public final class WorkoutPlanStore {
    /** One Workout per day, in order. */
    public List days;

    public WorkoutPlanStore(int capacity) {
        days = new ArrayList(capacity);
    }

    /** The set at this child position of this day. */
    public ExerciseSet getExerciseSet(int day, int position) {
        return (ExerciseSet) ((Workout) days.get(day)).exerciseSets.get(position);
    }

    /** The days as the plan file holds them. */
    public List<Workout> buildPlan() {
        return days;
    }
}
