/*
 * A SQLiteOpenHelper whose onCreate does nothing and whose onUpgrade acts only for a fixed set of
 * old versions. An upgrade from version 1, 2, 3 or 20 creates main_program, seeds it with plans 1,
 * 2, 3, 5 and 9, and adds a status column to workout. Any other old version passes through
 * unchanged, and a SQLiteException is printed rather than thrown out of onUpgrade.
 */
package com.talnotec.taekwondo.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class DatabaseUpgradeHelper extends SQLiteOpenHelper {

    public DatabaseUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Log.d("HAHA", "onUpgrade!!! old =" + oldVersion + "new ="+ newVersion);
        // The try surrounds every statement, so a failing statement skips all the ones after it.
        try {

            // These versions get the main_program table with its default plans and the workout status column.
            if (oldVersion == 1 || oldVersion == 2 || oldVersion == 3 || oldVersion == 20) {
                // plan is the primary key, so each insert below must use a distinct value or it
                // fails.
                database.execSQL("CREATE TABLE main_program ('plan'INTEGER NOT NULL, PRIMARY KEY('plan') );");

                database.execSQL("INSERT INTO main_program " +
                        "('plan')" + " values(1)");

                database.execSQL("INSERT INTO main_program "+
                        "('plan')" + " values(2)");

                database.execSQL("INSERT INTO main_program "+
                        "('plan')" + " values(3)");

                database.execSQL("INSERT INTO main_program "+
                        "('plan')" + " values(5)");

                database.execSQL("INSERT INTO main_program "+
                        "('plan')" + " values(9)");

                database.execSQL("ALTER TABLE workout ADD COLUMN 'status' INTEGER;");
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        }

    }
}
