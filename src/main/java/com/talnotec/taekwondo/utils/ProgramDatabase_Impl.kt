/*
 * Room database implementation for the ProgramObject table. It creates the open helper with a
 * delegate built from this database and 2. It observes ProgramObject for invalidation and empties
 * that table on request. It caches a single ProgramDao_Impl for all callers.
 */
package com.talnotec.taekwondo.utils

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import schema.OpenHelperDelegate
import java.util.Collections

class ProgramDatabase_Impl : ProgramDatabase() {
  /**
   * Written once under the lock in programDao and read without it, so it must stay volatile.
   */
  @Volatile
  var cachedProgramDao: ProgramDao_Impl? = null

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
      config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration(
    config.context,
    config.name,
    RoomOpenHelper(
      config,
      OpenHelperDelegate(this, 2),
      "c7faa93c07742c1ded2aa0b67a65757b",
      "d0ed9720c42cb5220815a66433c2cdb0"
    ),
    false,
    false,
  ))

  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
    this,
    HashMap(0),
    HashMap(0),
    "ProgramObject"
  )

  /**
   * Throws when called from the main thread. The delete commits only if it completes, and the
   * finally block ends the transaction either way.
   */
  override fun clearAllTables(): Unit = super.assertNotMainThread().also {
    val db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      db.execSQL("DELETE FROM `ProgramObject`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      db.query("PRAGMA wal_checkpoint(FULL)").close()
      // Running the compaction only outside any open transaction avoids the error SQLite raises
      // for VACUUM inside one.
      if (!db.inTransaction()) {
        db.execSQL("VACUUM")
      }
    }
  }

  /**
   * ProgramDao needs no type converters, so it maps to an empty list.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(ProgramDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = ArrayList()

  /**
   * Returns the cached DAO when present; otherwise it locks on this database and re-checks, so
   * concurrent first calls share one instance.
   */
  override fun programDao(): ProgramDao = cachedProgramDao ?: synchronized(this) {
    cachedProgramDao ?: ProgramDao_Impl(this).also {
      cachedProgramDao = it
    }
  }
}
