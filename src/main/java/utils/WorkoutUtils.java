package utils;

import com.talnotec.taekwondo.model.ExerciseSet;
import com.talnotec.taekwondo.model.Workout;

/** Helpers for building custom workouts. */
public final class WorkoutUtils {
    private WorkoutUtils() {
    }

    /** Adds a set of the exercise with this id, lasting this many seconds, to the day. */
    public static void addExercise(int exerciseId, int seconds, Workout day) {
        day.addExerciseSet(new ExerciseSet(exerciseId, seconds));
    }

    /** The number between the prefix and the suffix, e.g. 7 gives "custom_plan_7.json". */
    public static String joinNumber(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
