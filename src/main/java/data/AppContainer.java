package data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnotec.taekwondo.model.ExerciseItem;
import com.talnotec.taekwondo.model.ExerciseSet;
import com.talnotec.taekwondo.model.NamedStringList;
import com.talnotec.taekwondo.model.NamedTypedList;
import com.talnotec.taekwondo.model.ProgramObject;
import com.talnotec.taekwondo.model.Workout;
import com.talnotec.taekwondo.utils.UserPreferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import plan.WorkoutPlan;

/**
 * The app's data, read from the bundled assets: exercises (plan/exercises.json), programs
 * (plan/programs.json) and their days (plan/&lt;ProgramObject.plan&gt;), the 30-day diet
 * (diet/standard.json, diet/vegetarian.json). Custom plans are written by savePlan into filesDir
 * under their plan name, which is looked at before the assets.
 */
public class AppContainer {
    public final Context context;
    public final UserPreferences preferences;

    public AppContainer(Context context) {
        this.context = context;
        this.preferences = new UserPreferences(context);
    }

    /** The text of an asset, or "" when it can't be read (callers then fall back on bad JSON). */
    public String readAsset(String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return readAll(in);
        } catch (IOException e) {
            return "";
        }
    }

    /** All exercises; an exercise's id (restSeconds) is its index in this list. */
    public ArrayList<ExerciseItem> getExerciseList() {
        ArrayList<ExerciseItem> list = new Gson().fromJson(readAsset("plan/exercises.json"),
                new TypeToken<ArrayList<ExerciseItem>>() {}.getType());
        for (int i = 0; i < list.size(); i++) {
            list.get(i).restSeconds = i;
        }
        return list;
    }

    /** The programs by id. */
    public HashMap<Integer, ProgramObject> getProgramMap() {
        List<ProgramObject> programs = new Gson().fromJson(readAsset("plan/programs.json"),
                new TypeToken<List<ProgramObject>>() {}.getType());
        HashMap<Integer, ProgramObject> map = new HashMap<>();
        for (ProgramObject program : programs) {
            map.put(program.id, program);
        }
        return map;
    }

    /**
     * The days of a plan. Each set holds an exercise id in reps and seconds (or repetitions) in
     * weight; a day without sets is a rest day (actionCount 0).
     */
    public ArrayList<Workout> getWorkouts(String plan) {
        File file = new File(context.getFilesDir(), plan);
        String json;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                json = readAll(in);
            } catch (IOException e) {
                throw new IllegalStateException("Can't read " + file, e);
            }
        } else {
            json = readAsset("plan/" + plan);
        }
        ArrayList<Workout> days = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Workout day = new Workout();
                day.name = object.optString("name");
                day.focus = object.optString("focus");
                day.calories = object.optInt("calories");
                JSONArray sets = object.getJSONArray("exerciseSets");
                for (int j = 0; j < sets.length(); j++) {
                    JSONObject set = sets.getJSONObject(j);
                    day.addExerciseSet(new ExerciseSet(set.getInt("reps"), set.getInt("weight")));
                }
                day.actionCount = day.exerciseSets.size();
                days.add(day);
            }
        } catch (JSONException e) {
            throw new IllegalStateException("Bad plan " + plan, e);
        }
        return days;
    }

    /**
     * Day `day` of a plan as a list of exercises, each a copy of its exercise with the set's seconds
     * or repetitions in actionTime. With a chair, the plan's chair version (plan/chair_<plan>) is
     * used where the app ships one.
     */
    public WorkoutPlan loadPlan(String plan, int day, boolean withChair) {
        String name = withChair && !readAsset("plan/chair_" + plan).isEmpty() ? "chair_" + plan : plan;
        Workout workout = getWorkouts(name).get(day);
        ArrayList<ExerciseItem> exercises = getExerciseList();
        WorkoutPlan workoutPlan = new WorkoutPlan();
        workoutPlan.plan = plan;
        workoutPlan.day = day;
        workoutPlan.name = workout.name;
        workoutPlan.focus = workout.focus;
        for (Object object : workout.exerciseSets) {
            ExerciseSet set = (ExerciseSet) object;
            ExerciseItem item = exercises.get(set.reps).clone();
            item.actionTime = set.weight;
            workoutPlan.exercises.add(item);
        }
        return workoutPlan;
    }

    /** Writes a plan's days to filesDir under its plan name, in the form getWorkouts reads. */
    public void savePlan(String plan, List<Workout> days) {
        try (OutputStream out = new FileOutputStream(new File(context.getFilesDir(), plan))) {
            out.write(new Gson().toJson(days).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Can't write " + plan, e);
        }
    }

    /**
     * The 30 days of the diet plan, standard or vegetarian as STANDARD_DIET says. Each day is a
     * NamedTypedList of meals, each meal a NamedStringList of its foods.
     */
    public ArrayList<NamedTypedList> getMealList() {
        boolean standard = preferences.storage.getBoolean("STANDARD_DIET", true);
        String json = readAsset(standard ? "diet/standard.json" : "diet/vegetarian.json");
        ArrayList<NamedTypedList> days = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                NamedTypedList day = new NamedTypedList();
                day.title = object.getString("title");
                day.items = new ArrayList();
                JSONArray meals = object.getJSONArray("items");
                for (int j = 0; j < meals.length(); j++) {
                    JSONObject mealObject = meals.getJSONObject(j);
                    NamedStringList meal = new NamedStringList();
                    meal.title = mealObject.getString("title");
                    meal.tags = new ArrayList();
                    JSONArray tags = mealObject.getJSONArray("tags");
                    for (int k = 0; k < tags.length(); k++) {
                        meal.tags.add(tags.getString(k));
                    }
                    day.items.add(meal);
                }
                days.add(day);
            }
        } catch (JSONException e) {
            throw new IllegalStateException("Bad diet data", e);
        }
        return days;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
