/*
 * Room database implementation over the single HistoryItem table. It builds the SQLite open helper
 * from the supplied configuration and registers that table for change tracking. It can wipe the
 * table and compact the file. It hands out one lazily built HistoryComponentHub as its HistoryDao.
 */
package com.talnotec.taekwondo.utils

import adapter.EntityAdapter
import adapter.EntityStatement
import adapter.QueryStatement
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.history.util.HistoryComponentHub
import schema.OpenHelperDelegate
import java.util.Collections

class HistoryDatabase_Impl : HistoryDatabase() {
  /**
   * Volatile so the unlocked first read in historyDao sees a hub that another thread fully
   * published.
   */
  @Volatile
  var cachedHistoryDao: HistoryComponentHub? = null

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration(
    config.context,
    config.name,
    RoomOpenHelper(
      config,
      OpenHelperDelegate(this),
      "3cd35c710833326b54d7fd872dee6325",
      "e22a5153e38e44e9bfb7187539a39ab9"
    ),
    false,
    false,
  ))

  /**
   * Both maps are empty, so HistoryItem is the only observed table and there are no shadow tables
   * or views.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
    this,
    HashMap(0),
    HashMap(0),
    "HistoryItem"
  )

  /**
   * assertNotMainThread throws on the main thread before any work is done. Otherwise the delete
   * runs in a transaction that the finally block always ends. If the delete fails, ending the
   * transaction without the success mark rolls it back.
   */
  override fun clearAllTables() = super.assertNotMainThread().also {
    val db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      db.execSQL("DELETE FROM `HistoryItem`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when a caller still holds an
      // outer one; the checkpoint before it is run only for its effect, and its cursor is closed
      // at once.
      if (!db.inTransaction()) db.execSQL("VACUUM")
    }
  }

  override fun getRequiredTypeConverters() = HashMap<Class<*>, List<Class<*>>>().apply {
    put(HistoryDao::class.java, Collections.emptyList())
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
    HashSet<Class<out AutoMigrationSpec>>()

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = ArrayList()

  /**
   * Double-checked locking: the fast path skips the lock, and the second check inside it stops two
   * threads from each building a hub.
   */
  override fun historyDao(): HistoryDao = cachedHistoryDao ?: synchronized(this) {
    cachedHistoryDao ?: HistoryComponentHub().also {
      it.primary = this
      it.secondary = EntityAdapter(this, 7)
      it.tertiary = EntityStatement(this, 1)
      it.quaternary = EntityStatement(this, 2)
      it.quinary = QueryStatement(this, 20)
      // The cache is set only after every field is wired, so a reader never gets a half-built hub.
      cachedHistoryDao = it
    }
  }
}
