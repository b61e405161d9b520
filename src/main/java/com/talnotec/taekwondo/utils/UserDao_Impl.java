/*
 * Keeps UserObject rows through a RoomDatabase. Insert, update and delete each run one adapter
 * call inside a transaction. The two reads return LiveData that re-runs its query whenever the
 * UserObject table changes, and both turn rows into objects through readUser.
 */
package com.talnotec.taekwondo.utils;

import adapter.EntityAdapter;
import adapter.EntityStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talnotec.taekwondo.model.UserObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The Room implementation of UserDao, which UserDatabase_Impl creates: one weight and height row
 * per day, keyed by the day since the epoch.
 */
public final class UserDao_Impl implements UserDao {
    public final RoomDatabase database;
    public final EntityAdapter insertAdapter;
    public final EntityStatement updateAdapter;
    public final EntityStatement deleteAdapter;

    public UserDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityAdapter(database, 9);
        this.updateAdapter = new EntityStatement(database, 4);
        this.deleteAdapter = new EntityStatement(database, 5);
    }

    @Override
    public void insert(UserObject... userObjects) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If the adapter throws for any element, setTransactionSuccessful is skipped and
            // endTransaction rolls back the whole batch.
            insertAdapter.insert(userObjects);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(UserObject... userObjects) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Same transaction pattern as insert, so a failed update of one element leaves every
            // row unchanged.
            updateAdapter.handleMultiple(userObjects);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(UserObject... userObjects) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.handleMultiple(userObjects);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<UserObject>> getAllUser() {
        // Rows come back in ascending date order, so observers receive the list already sorted.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserObject ORDER BY date", 0);
        // Re-queried whenever UserObject changes; the one query object acquired above serves every
        // re-run.
        return database.getInvalidationTracker().createLiveData(new String[]{"UserObject"}, false, () -> {
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                // Presized from the row count; an empty table produces an empty list, never null.
                List<UserObject> users = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    users.add(readUser(cursor));
                }
                return users;
            } finally {
                cursor.close();
            }
        });
    }

    @Override
    public LiveData<UserObject> getUserByDay(int date) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserObject WHERE date = ?", 1);
        // The int date is bound as a long to the one placeholder; a day with no row makes the
        // callable return null.
        query.bindLong(1, date);
        return database.getInvalidationTracker().createLiveData(new String[]{"UserObject"}, false, () -> {
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                // Only the first matching row is read if more than one shares the date.
                return cursor.moveToFirst() ? readUser(cursor) : null;
            } finally {
                cursor.close();
            }
        });
    }

    private static UserObject readUser(Cursor cursor) {
        // Looks up date, weight and height by column name and passes them to the UserObject
        // constructor in that argument order; a missing column makes getColumnIndexOrThrow throw
        // IllegalArgumentException.
        return new UserObject(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "date")),
                cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "weight")),
                cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "height")));
    }
}
