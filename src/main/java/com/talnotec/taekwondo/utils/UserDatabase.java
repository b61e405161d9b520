/*
 * A Room database named user_database, built lazily once per process without migrations, giving
 * access through UserDao.
 */
package com.talnotec.taekwondo.utils;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class UserDatabase extends RoomDatabase {
    private static final int NUMBER_OF_THREADS = 4;
    /**
     * A fixed pool of four threads, created at class load and visible within the package.
     */
    final static ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);
    private static volatile UserDatabase INSTANCE;

    public abstract UserDao userDao();

    public static UserDatabase getDatabase(final Context context) {
        // The null check is repeated inside the lock on UserDatabase.class so only the first
        // caller builds the database; volatile publishes the instance.
        if (INSTANCE == null) {
            synchronized (UserDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = (UserDatabase) Room.databaseBuilder(
                            context.getApplicationContext(),
                            UserDatabase.class,
                            "user_database")
                            .build();
                }
            }
        }
        return INSTANCE;
    }

}
