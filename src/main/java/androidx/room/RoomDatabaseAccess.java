package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The open step that Room's generated code runs inside each database class. The app's hand-written
 * databases share one open helper delegate (schema.OpenHelperDelegate) outside those classes, and
 * the members it needs are protected, so it reaches them from Room's package.
 */
public final class RoomDatabaseAccess {
    private RoomDatabaseAccess() {
    }

    /** Keeps the open file on the database and starts its invalidation tracker. */
    public static void onOpen(RoomDatabase database, SupportSQLiteDatabase db) {
        database.mDatabase = db;
        database.internalInitInvalidationTracker(db);
    }
}
