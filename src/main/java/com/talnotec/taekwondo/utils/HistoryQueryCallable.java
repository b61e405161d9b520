/*
 * Runs one Room query against the history database and turns its rows into HistoryItem objects,
 * with the shape of the result chosen by queryType. Type 1 reads only the first row and returns
 * it, or null when there are none; types 0, 2 and any other value read every row into a list. Each
 * branch looks up the twelve columns by name and copies them into the item. The program column's
 * JSON becomes a program object through ProgramJsonConverter, and the cursor is closed in a
 * finally block. The query is released in finalize, not after call.
 */
package com.talnotec.taekwondo.utils;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.history.util.HistoryComponentHub;

import com.talnotec.taekwondo.model.HistoryItem;
import com.talnotec.taekwondo.model.ProgramJsonConverter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class HistoryQueryCallable implements Callable {

    /**
     * 0, 1 and 2 pick their own branch; any other value takes the default branch, which builds a
     * list the same way as 0 and 2.
     */
    public final int queryType;
    /**
     * Its primary field is cast to HistoryDatabase_Impl on every query, so it must hold that type
     * or call throws ClassCastException.
     */
    public final HistoryComponentHub database;
    /**
     * Read by call and released by finalize; it must stay unreleased while call can still run.
     */
    public final RoomSQLiteQuery query;

    /**
     * componentHub supplies the database through its primary field; sourceQuery is kept as given
     * and must outlive any call.
     */
    public HistoryQueryCallable(HistoryComponentHub componentHub, RoomSQLiteQuery sourceQuery, int queryType) {
        this.queryType = queryType;
        this.database = componentHub;
        this.query = sourceQuery;
    }

    /**
     * Returns an ArrayList of HistoryItem for the list branches, or a single HistoryItem or null
     * for type 1; callers must cast according to queryType.
     */
    @Override
    public final Object call() {
        // The branch is fixed at construction because queryType is final.
        switch (this.queryType) {
            case 0: {
                RoomSQLiteQuery sQLiteQuery = this.query;
                // No cancellation signal is passed (null), and false leaves the cursor as DBUtil
                // returns it rather than copied.
                Cursor query = DBUtil.query((HistoryDatabase_Impl) this.database.primary, sQLiteQuery, false, null);
                try {
                    // Indexes are looked up once by column name before the loop;
                    // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks
                    // any of these twelve columns.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "start_time");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "end_time");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "calories");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "duration");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "dateId");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "start");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "passed");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "program_id");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "day_index");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "program");
                    // Sized to the row count up front; with no rows the loop never runs and an
                    // empty list is returned, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        HistoryItem historyItem = new HistoryItem();
                        historyItem.setId(query.getInt(columnIndexOrThrow));
                        historyItem.setStartTime(query.getLong(columnIndexOrThrow2));
                        historyItem.setEndTime(query.getLong(columnIndexOrThrow3));
                        // Nullable text columns are checked with isNull first, so a NULL value
                        // becomes a Java null.
                        String string = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        historyItem.setName(string);
                        // Integer columns are read with getInt even when NULL; the Android cursor
                        // yields 0 in that case.
                        historyItem.setCalories(query.getInt(columnIndexOrThrow5));
                        historyItem.setDuration(query.getInt(columnIndexOrThrow6));
                        // The dateId column feeds setDate, not an id setter.
                        historyItem.setDate(query.getLong(columnIndexOrThrow7));
                        String string2 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        historyItem.setStart(string2);
                        // passed is stored as an integer; any nonzero value maps to true and 0 to
                        // false.
                        historyItem.setPassed(query.getInt(columnIndexOrThrow9) != 0);
                        historyItem.setProgramId(query.getInt(columnIndexOrThrow10));
                        historyItem.setDayIndex(query.getInt(columnIndexOrThrow11));
                        String string3 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                        // The program column holds JSON text; a NULL column passes null to
                        // fromJsonProgramObject.
                        historyItem.setProgramObject(ProgramJsonConverter.fromJsonProgramObject(string3));
                        arrayList.add(historyItem);
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or the JSON
                    // conversion throws.
                    query.close();
                }
            }
            // Single-item branch: same columns and mapping as type 0, but only the first row is
            // read.
            case 1: {
                RoomSQLiteQuery sQLiteQuery2 = this.query;
                Cursor query2 = DBUtil.query((HistoryDatabase_Impl) this.database.primary, sQLiteQuery2, false, null);
                try {
                    // These lookups are repeated in all four branches, so a renamed column must be
                    // changed in each of them.
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "start_time");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "end_time");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2, "calories");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "duration");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query2, "dateId");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query2, "start");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query2, "passed");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query2, "program_id");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query2, "day_index");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query2, "program");
                    // moveToFirst returns false for an empty result, which gives null; rows after
                    // the first are ignored.
                    if (query2.moveToFirst()) {
                        HistoryItem historyItem2 = new HistoryItem();
                        historyItem2.setId(query2.getInt(columnIndexOrThrow13));
                        historyItem2.setStartTime(query2.getLong(columnIndexOrThrow14));
                        historyItem2.setEndTime(query2.getLong(columnIndexOrThrow15));
                        historyItem2.setName(query2.isNull(columnIndexOrThrow16) ? null : query2.getString(columnIndexOrThrow16));
                        historyItem2.setCalories(query2.getInt(columnIndexOrThrow17));
                        historyItem2.setDuration(query2.getInt(columnIndexOrThrow18));
                        historyItem2.setDate(query2.getLong(columnIndexOrThrow19));
                        historyItem2.setStart(query2.isNull(columnIndexOrThrow20) ? null : query2.getString(columnIndexOrThrow20));
                        historyItem2.setPassed(query2.getInt(columnIndexOrThrow21) != 0);
                        historyItem2.setProgramId(query2.getInt(columnIndexOrThrow22));
                        historyItem2.setDayIndex(query2.getInt(columnIndexOrThrow23));
                        // As in the list branches, a NULL program column hands null to the
                        // converter.
                        String string4 = query2.isNull(columnIndexOrThrow24) ? null : query2.getString(columnIndexOrThrow24);
                        historyItem2.setProgramObject(ProgramJsonConverter.fromJsonProgramObject(string4));
                        // Returning inside try still runs the finally block, so the cursor is
                        // closed before the item reaches the caller.
                        return historyItem2;
                    }
                    return null;
                } finally {
                    query2.close();
                }
            }
            // Identical to type 0 line for line; the rows differ only through the query given to
            // the constructor.
            case 2: {
                RoomSQLiteQuery sQLiteQuery3 = this.query;
                Cursor query3 = DBUtil.query((HistoryDatabase_Impl) this.database.primary, sQLiteQuery3, false, null);
                try {
                    // Column order in the result does not matter, since each index comes from its
                    // name.
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query3, "id");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query3, "start_time");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query3, "end_time");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query3, "name");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query3, "calories");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query3, "duration");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query3, "dateId");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query3, "start");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query3, "passed");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query3, "program_id");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query3, "day_index");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query3, "program");
                    ArrayList arrayList2 = new ArrayList(query3.getCount());
                    // Example: a query matching 3 rows gives a list of 3 HistoryItem objects in
                    // cursor order.
                    while (query3.moveToNext()) {
                        HistoryItem historyItem3 = new HistoryItem();
                        historyItem3.setId(query3.getInt(columnIndexOrThrow25));
                        historyItem3.setStartTime(query3.getLong(columnIndexOrThrow26));
                        historyItem3.setEndTime(query3.getLong(columnIndexOrThrow27));
                        String string5 = query3.isNull(columnIndexOrThrow28) ? null : query3.getString(columnIndexOrThrow28);
                        historyItem3.setName(string5);
                        historyItem3.setCalories(query3.getInt(columnIndexOrThrow29));
                        historyItem3.setDuration(query3.getInt(columnIndexOrThrow30));
                        historyItem3.setDate(query3.getLong(columnIndexOrThrow31));
                        String string6 = query3.isNull(columnIndexOrThrow32) ? null : query3.getString(columnIndexOrThrow32);
                        historyItem3.setStart(string6);
                        historyItem3.setPassed(query3.getInt(columnIndexOrThrow33) != 0);
                        historyItem3.setProgramId(query3.getInt(columnIndexOrThrow34));
                        historyItem3.setDayIndex(query3.getInt(columnIndexOrThrow35));
                        String string7 = query3.isNull(columnIndexOrThrow36) ? null : query3.getString(columnIndexOrThrow36);
                        historyItem3.setProgramObject(ProgramJsonConverter.fromJsonProgramObject(string7));
                        arrayList2.add(historyItem3);
                    }
                    return arrayList2;
                } finally {
                    query3.close();
                }
            }
            // Any queryType other than 0, 1 or 2, negative values included, lands here and maps
            // all rows into a list as type 0 does.
            default: {
                RoomSQLiteQuery sQLiteQuery4 = this.query;
                Cursor query4 = DBUtil.query((HistoryDatabase_Impl) this.database.primary, sQLiteQuery4, false, null);
                try {
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query4, "id");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query4, "start_time");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query4, "end_time");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query4, "name");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query4, "calories");
                    int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query4, "duration");
                    int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query4, "dateId");
                    int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query4, "start");
                    int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query4, "passed");
                    int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query4, "program_id");
                    int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(query4, "day_index");
                    int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(query4, "program");
                    ArrayList arrayList3 = new ArrayList(query4.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // 0 and the loop stops after the last row.
                    while (query4.moveToNext()) {
                        HistoryItem historyItem4 = new HistoryItem();
                        historyItem4.setId(query4.getInt(columnIndexOrThrow37));
                        historyItem4.setStartTime(query4.getLong(columnIndexOrThrow38));
                        historyItem4.setEndTime(query4.getLong(columnIndexOrThrow39));
                        String string8 = query4.isNull(columnIndexOrThrow40) ? null : query4.getString(columnIndexOrThrow40);
                        historyItem4.setName(string8);
                        historyItem4.setCalories(query4.getInt(columnIndexOrThrow41));
                        historyItem4.setDuration(query4.getInt(columnIndexOrThrow42));
                        historyItem4.setDate(query4.getLong(columnIndexOrThrow43));
                        String string9 = query4.isNull(columnIndexOrThrow44) ? null : query4.getString(columnIndexOrThrow44);
                        historyItem4.setStart(string9);
                        historyItem4.setPassed(query4.getInt(columnIndexOrThrow45) != 0);
                        historyItem4.setProgramId(query4.getInt(columnIndexOrThrow46));
                        historyItem4.setDayIndex(query4.getInt(columnIndexOrThrow47));
                        String string10 = query4.isNull(columnIndexOrThrow48) ? null : query4.getString(columnIndexOrThrow48);
                        historyItem4.setProgramObject(ProgramJsonConverter.fromJsonProgramObject(string10));
                        arrayList3.add(historyItem4);
                    }
                    return arrayList3;
                } finally {
                    // The cursor is closed here but the query is kept; finalize releases it.
                    query4.close();
                }
            }
        }
    }

    /**
     * Releasing the query depends on the garbage collector running finalize, so it happens at no
     * fixed time after call.
     */
    @Override
    public final void finalize() {
        // The switch does not change the outcome: all four cases call release once and return.
        switch (this.queryType) {
            case 0:
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            case 2:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
