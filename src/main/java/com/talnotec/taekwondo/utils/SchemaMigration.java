/*
 * A Room Migration whose SQL is chosen by a variant number given along with the start and end
 * versions. migrate runs between zero and three ALTER TABLE statements depending on variant, and
 * the class keeps no other state.
 */
package com.talnotec.taekwondo.utils;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SchemaMigration extends Migration {
    // 0: history program column, 1: nothing to change, other: meal columns.
    public final int variant;

    public SchemaMigration(final int startVersion, final int endVersion, final int variant) {
        super(startVersion, endVersion);
        this.variant = variant;

    }

    private final void prepare(SupportSQLiteDatabase database) {
    }

    @Override
    public final void migrate(final SupportSQLiteDatabase database) {
        switch(variant) {
            case 0:
                database.execSQL("ALTER  TABLE HistoryItem ADD program TEXT  default 'null'");
                break;

            case 1:
                break;

            default:
                // Any variant other than 0 or 1, such as 2, runs these three statements in order;
                // an exception from one stops the ones after it.
                database.execSQL("ALTER  TABLE Meal ADD energy REAL not null default 'null'");
                database.execSQL("ALTER  TABLE Meal ADD descriptions TEXT  default 'null'");
                database.execSQL("ALTER  TABLE Meal ADD isReminder INTEGER not null default 'null'");
                break;
        }
    }
}
