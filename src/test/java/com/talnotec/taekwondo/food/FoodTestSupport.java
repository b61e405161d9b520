package com.talnotec.taekwondo.food;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talnotec.taekwondo.utils.RecipeDatabase;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** What the food tests share: waiting for the database's and Rx's background work, and a clean database. */
final class FoodTestSupport {
    private FoodTestSupport() {
    }

    /** Runs the main looper until the condition holds (background writes and queries post back to it). */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** The recipe database is a static singleton that outlives a test: empty it. */
    static void reset() {
        Thread thread = new Thread(RecipeDatabase.getDatabase(RuntimeEnvironment.getApplication())::clearAllTables);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
