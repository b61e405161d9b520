package app.history.util

import adapter.QueryStatement as DeleteAllStatement
import adapter.EntityStatement as HistoryChangeAdapter
import adapter.EntityAdapter as HistoryInsertAdapter

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery

import com.talnotec.taekwondo.model.HistoryItem
import com.talnotec.taekwondo.utils.HistoryDao
import com.talnotec.taekwondo.utils.HistoryDatabase_Impl
import com.talnotec.taekwondo.utils.HistoryQueryCallable

/**
 * Implements HistoryDao by reading its collaborators from the five untyped slots. Every DAO method
 * casts primary to HistoryDatabase_Impl, and the write methods also cast secondary, tertiary,
 * quaternary or quinary, so those slots must hold matching objects before a call or the cast
 * fails.
 */
class HistoryComponentHub : HistoryDao {

    // General-purpose slots; their meaning depends on the role the instance was built for.
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null
    @JvmField
    var quinary: Any? = null

    /**
     * root is never stored. The slots take the remaining five arguments in order.
     */
    constructor(
        root: ViewGroup?,
        adView: ViewGroup?,
        calendar: View?,
        progress: View?,
        recycler: View?,
        emptyView: View?
    ) {
        primary = adView
        secondary = calendar
        tertiary = progress
        quaternary = recycler
        quinary = emptyView
    }

    constructor(
        selectedColor: Any?,
        deselectedColor: Any?,
        defaultBoxColor: Any?,
        boxBackgroundColor: Any?,
        themeColor: Any?
    ) {
        primary = selectedColor
        secondary = deselectedColor
        tertiary = defaultBoxColor
        quaternary = boxBackgroundColor
        quinary = themeColor
    }

    /**
     * Leaves all five slots null; they must be filled before any DAO method is called.
     */
    constructor()

    /**
     * Removes the given items in one transaction through the adapter in tertiary; with no items
     * the transaction is still opened and closed.
     */
    override fun delete(vararg history: HistoryItem) {
        val __db = primary as HistoryDatabase_Impl
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            (tertiary as HistoryChangeAdapter).handleAll(history)
            // Reached only after the adapter returns; if it throws, endTransaction runs without
            // this mark and the transaction rolls back.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Clears the table with a pooled statement taken from quinary, run inside its own transaction.
     */
    override fun deleteAllHistoryItem() {
        val __db = this.primary as HistoryDatabase_Impl
        __db.assertNotSuspendingTransaction()
        val pool = this.quinary as DeleteAllStatement
        val _stmt = pool.acquire()
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            // The outer finally returns the statement to the pool even when the update or the
            // transaction throws.
            pool.release(_stmt)
        }
    }

    override fun findHistoryFromTo(start: Long, end: Long): LiveData<List<HistoryItem>> {
        // BETWEEN includes both bounds: start 5 and end 7 match dateId 5, 6 and 7, while start
        // greater than end matches nothing.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM HistoryItem WHERE dateId BETWEEN ? AND ?", 2)
        var _argIndex = 1
        // SQLite parameters are numbered from 1, so start fills the first placeholder and end the
        // second.
        _statement.bindLong(_argIndex, start)
        _argIndex = 2
        _statement.bindLong(_argIndex, end)
        // Room's LiveData watches the HistoryItem table and reruns the callable when it changes.
        // Each query passes its own number to HistoryQueryCallable: 0 for all items, 1 by id, 2
        // for a range and 3 for one date.
        return (primary as HistoryDatabase_Impl).invalidationTracker.createLiveData(arrayOf("HistoryItem"),
            false,
            HistoryQueryCallable(this, _statement, 2)
        ) as LiveData<List<HistoryItem>>
    }

    override fun findHistoryInDate(dateId: Long): LiveData<List<HistoryItem>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM HistoryItem WHERE dateId = ?", 1)
        var _argIndex = 1
        _statement.bindLong(_argIndex, dateId)
        return (primary as HistoryDatabase_Impl).invalidationTracker.createLiveData(arrayOf("HistoryItem"),
            false,
            HistoryQueryCallable(this, _statement, 3)
        ) as LiveData<List<HistoryItem>>
    }

    /**
     * Same transaction pattern as delete, but through the insert adapter in secondary, so either
     * all items are written or none are.
     */
    override fun insertHistory(vararg history: HistoryItem) {
        val __db = primary as HistoryDatabase_Impl
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            (secondary as HistoryInsertAdapter).insertAll(history)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Single-item form of insertHistory, calling insert instead of insertAll.
     */
    override fun insertHistory(history: HistoryItem) {
        val __db = primary as HistoryDatabase_Impl
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            (secondary as HistoryInsertAdapter).insert(history)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Uses the HistoryChangeAdapter in quaternary, separate from the one in tertiary that delete
     * uses.
     */
    override fun update(vararg history: HistoryItem) {
        val __db = primary as HistoryDatabase_Impl
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            (quaternary as HistoryChangeAdapter).handleAll(history)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * The query has no placeholders, so it is acquired with an argument count of 0 and nothing is
     * bound.
     */
    override fun getAllHistoryItem(): LiveData<List<HistoryItem>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM HistoryItem", 0)
        return (primary as HistoryDatabase_Impl).invalidationTracker.createLiveData(arrayOf("HistoryItem"),
            false,
            HistoryQueryCallable(this, _statement, 0)
        ) as LiveData<List<HistoryItem>>
    }

    override fun getHistoryById(id: Int): LiveData<HistoryItem> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM HistoryItem WHERE id =?", 1)
        var _argIndex = 1
        // The Int id is widened to Long for bindLong.
        _statement.bindLong(_argIndex, id.toLong())
        return (primary as HistoryDatabase_Impl).invalidationTracker.createLiveData(arrayOf("HistoryItem"),
            false,
            HistoryQueryCallable(this, _statement, 1)
        ) as LiveData<HistoryItem>
    }
}
