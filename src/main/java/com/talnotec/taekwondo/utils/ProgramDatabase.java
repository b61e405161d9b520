/*
 * A Room database for program data, built once per process under the name program_database with no
 * migrations registered, and handing out its ProgramDao.
 */
package com.talnotec.taekwondo.utils;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ProgramDatabase extends RoomDatabase {
    private static final int NUMBER_OF_THREADS = 4;
    /**
     * Four fixed threads, started when the class loads and reachable within this package.
     */
    final static ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);
    private static volatile ProgramDatabase INSTANCE;

    public abstract ProgramDao programDao();

    public static ProgramDatabase getDatabase(final Context context) {
        // The check runs both outside and inside the class lock, so racing first calls build one
        // instance; volatile makes it visible to other threads.
        if (INSTANCE == null) {
            synchronized (ProgramDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = (ProgramDatabase) Room.databaseBuilder(
                            context.getApplicationContext(),
                            ProgramDatabase.class,
                            "program_database")
                            .build();
                }
            }
        }
        return INSTANCE;
    }

}
