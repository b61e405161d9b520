/*
 * Stores and reads ProgramObject rows through a RoomDatabase. The two write methods each wrap one
 * adapter call in a transaction. Two reads return LiveData that re-queries the ProgramObject table
 * whenever it changes, while hasProgram answers at once on the calling thread. The id checks share
 * exists, and the single-row read turns its row into a ProgramObject through readProgram, which
 * maps columns by name.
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

import com.talnotec.taekwondo.model.ProgramObject;

/**
 * The Room implementation of ProgramDao for program_database, made by ProgramDatabase_Impl. The table holds
 * the programs the user has started or added.
 */
public final class ProgramDao_Impl implements ProgramDao {
    public final RoomDatabase database;
    public final EntityAdapter insertAdapter;
    public final EntityStatement deleteAdapter;

    public ProgramDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityAdapter(database, 8);
        this.deleteAdapter = new EntityStatement(database, 3);
    }

    @Override
    public void insertProgram(ProgramObject... programObject) {
        // Room's check that this blocking write is not started inside a suspending transaction; it
        // throws if it is.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(programObject);
            // Only reached when insert returns normally; if it throws, endTransaction rolls back,
            // so a varargs batch is stored whole or not at all.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(ProgramObject... programObjects) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Same all-or-nothing pattern as insertProgram: a failure partway through the array
            // leaves every row in place.
            deleteAdapter.handleMultiple(programObjects);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<ProgramObject> getMyProgram() {
        // Acquired once here; the callable below re-runs this same query each time the LiveData
        // refreshes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ProgramObject LIMIT 1", 0);
        // Only writes to the ProgramObject table re-run the callable, and false means the query is
        // not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"ProgramObject"}, false, () -> {
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                // An empty table yields null, so observers must handle a missing program.
                return cursor.moveToFirst() ? readProgram(cursor) : null;
            } finally {
                cursor.close();
            }
        });
    }

    @Override
    public LiveData<Boolean> isMainProgram(int planId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM ProgramObject WHERE id = ?)", 1);
        // planId is widened to long for the single placeholder; for example, 5 makes the result
        // true only if a row with id 5 exists.
        query.bindLong(1, planId);
        return database.getInvalidationTracker().createLiveData(new String[]{"ProgramObject"}, false, () -> exists(query));
    }

    @Override
    public boolean hasProgram(int planId) {
        // Unlike isMainProgram, this runs the same query right away on the caller's thread and
        // returns a plain boolean.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM ProgramObject WHERE id = ?)", 1);
        query.bindLong(1, planId);
        try {
            return exists(query);
        } finally {
            // The query is released in finally, even when exists throws, because nothing reuses it
            // after this call.
            query.release();
        }
    }

    private boolean exists(RoomSQLiteQuery query) {
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // EXISTS yields one row holding 1 or 0; moveToFirst guards the no-row case, which also
            // counts as false.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads the row the cursor is currently on, so the caller must position it first; columns are
     * found by name, so their order doesn't matter, and a missing column makes
     * getColumnIndexOrThrow throw IllegalArgumentException.
     */
    static ProgramObject readProgram(Cursor cursor) {
        ProgramObject program = new ProgramObject();
        program.id = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
        program.type = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "type"));
        program.level = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "level"));
        program.total = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "total"));
        program.premium = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "premium"));
        program.isOnline = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isOnline"));
        program.progress = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "progress"));
        program.name = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name"));
        program.image = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "image"));
        program.brand = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "brand"));
        program.focus = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "focus"));
        program.description = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "description"));
        program.body = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "body"));
        program.plan = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "plan"));
        return program;
    }
}
