package com.talnotec.taekwondo.food;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talnotec.taekwondo.utils.RecipeDatabase;

import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import com.talnotec.taekwondo.platform.model.Food;
import com.talnotec.taekwondo.platform.model.Serving;
import com.talnotec.taekwondo.utils.RecipeDao;

/** What the food tests share: waiting for the database's and Rx's background work, and a clean database. */
final class FoodTestSupport {
    private FoodTestSupport() {
    }

    /** Runs the main looper until the condition holds (background writes and queries post back to it). */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 750; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /**
     * Lets ButterKnife's click debounce (a static flag re-armed through the main looper) run out, and
     * empties the recipe database, a static singleton that outlives a test.
     */
    static void reset() {
        shadowOf(Looper.getMainLooper()).idle();
        Thread thread = new Thread(RecipeDatabase.getDatabase(RuntimeEnvironment.getApplication())::clearAllTables);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static RecipeDao dao() {
        return RecipeDatabase.getDatabase(RuntimeEnvironment.getApplication()).recipeDao();
    }

    /** Runs a database call off the main thread, as Room wants, and returns its answer. */
    static <T> T bg(Callable<T> call) {
        try {
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A food with servings of these calories and protein (grams); the first serving is the food's. */
    static Food food(long id, String name, float[]... servings) {
        Food food = new Food();
        food.setId(id);
        food.setName(name);
        food.setType("Generic");
        List<Serving> list = new ArrayList<>();
        for (float[] s : servings) {
            Serving serving = new Serving();
            serving.setServingDescription(s[0] + " Cal serving");
            serving.setCalories(new BigDecimal(s[0]));
            serving.setProtein(new BigDecimal(s[1]));
            list.add(serving);
        }
        food.setServings(list);
        return food;
    }
}
