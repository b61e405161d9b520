/*
 * A Room database of history items, built lazily as one process-wide instance named
 * history_database. getDatabase registers two SchemaMigration steps, 1 to 2 and 2 to 3, and
 * historyDao gives access to the records.
 */
package com.talnotec.taekwondo.utils;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class HistoryDatabase extends RoomDatabase {

    private  static final int NUMBER_OF_THREADS = 4;
    /**
     * A fixed pool of four threads, created when the class loads and visible within the package.
     */
    final static ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);
    private static volatile HistoryDatabase INSTANCE;

    public abstract HistoryDao historyDao();

    /**
     * Variant 0 adds the program column to HistoryItem; variant 1 makes 2 to 3 a no-op step, so
     * Room still finds a path to version 3.
     */
    static final Migration MIGRATION_1_2 = new SchemaMigration(1, 2, 0);
    static final Migration MIGRATION_2_3 = new SchemaMigration(2, 3, 1);

    public static HistoryDatabase getDatabase(final Context context) {
        // The second null check inside the lock, with volatile INSTANCE, keeps concurrent first
        // calls from building two databases.
        if (INSTANCE == null) {
            synchronized (HistoryDatabase.class) {
                if (INSTANCE == null) {
                    RoomDatabase.Builder<HistoryDatabase> builder = Room.databaseBuilder(
                            context.getApplicationContext(),
                            HistoryDatabase.class,
                            "history_database");
                    builder.addMigrations(MIGRATION_1_2);
                    builder.addMigrations(MIGRATION_2_3);
                    INSTANCE = (HistoryDatabase) builder.build();
                }
            }
        }
        return INSTANCE;
    }

}
