/*
 * A Room database named recipe_database, built once per process with one migration from version 1
 * to 2, giving access through RecipeDao.
 */
package com.talnotec.taekwondo.utils;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class RecipeDatabase extends RoomDatabase {

    private  static final int NUMBER_OF_THREADS = 4;
    final static ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);
    private static volatile RecipeDatabase INSTANCE;

    public abstract RecipeDao recipeDao();

    /**
     * Variant 2 reaches SchemaMigration's default branch, which adds the energy, descriptions and
     * isReminder columns to Meal.
     */
    static final Migration MIGRATION_1_2 = new SchemaMigration(1, 2, 2);

    public static RecipeDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            // The lock is HistoryDatabase.class, the same monitor HistoryDatabase.getDatabase
            // uses, so first calls to the two can wait on each other.
            synchronized (HistoryDatabase.class) {
                if (INSTANCE == null) {
                    RoomDatabase.Builder<RecipeDatabase> builder = Room.databaseBuilder(
                            context.getApplicationContext(),
                            RecipeDatabase.class,
                            "recipe_database");
                    builder.addMigrations(MIGRATION_1_2);
                    INSTANCE = (RecipeDatabase) builder.build();
                }
            }
        }
        return INSTANCE;
    }

}
