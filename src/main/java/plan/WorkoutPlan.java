package plan;

import com.talnotec.taekwondo.model.ExerciseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of a plan as the preview and the workout screens run it: the plan's file name and the
 * day's index, name and focus, and its exercises in order, each with its seconds or repetitions in
 * actionTime. A workout's start stores it as JSON under LIST_EXERCISE.
 */
public class WorkoutPlan {
    public String plan;
    public int day;
    public String name;
    public String focus;
    public ArrayList<ExerciseItem> exercises = new ArrayList<>();

    public List getExercises() {
        return exercises;
    }

    public void setExercises(List<ExerciseItem> exercises) {
        this.exercises = new ArrayList<>(exercises);
    }
}
