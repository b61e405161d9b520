/*
 * Room database implementation for the UserObject table. It creates the open helper with a
 * delegate built from this database and 4. It observes UserObject for invalidation, can delete all
 * its rows and compact the file, and shares one lazily built UserDao_Impl.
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

class UserDatabase_Impl : UserDatabase() {
  /**
   * Marked volatile so a DAO published under the lock is visible to the lock-free read in userDao.
   */
  @Volatile
  var cachedUserDao: UserDao_Impl? = null

  /**
   * An empty converter list is registered for UserDao, so no converter instances need to be
   * supplied.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(UserDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are required, and getAutoMigrations returns an empty list.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = ArrayList()

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
      config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration(
    config.context,
    config.name,
    RoomOpenHelper(
      config,
      OpenHelperDelegate(this, 4),
      "0b876491800495a6f13a2f3bc1267563",
      "1760b534634696c7be26ac64d6559e32"
    ),
    false,
    false,
  ))

  override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(
    this,
    HashMap(0),
    HashMap(0),
    "UserObject"
  )

  /**
   * Throws if called on the main thread. Rows are deleted inside a transaction that commits only
   * on success.
   */
  override fun clearAllTables(): Unit = super.assertNotMainThread().also {
    val db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      db.execSQL("DELETE FROM `UserObject`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      db.query("PRAGMA wal_checkpoint(FULL)").close()
      // Skipped inside an enclosing transaction, because SQLite refuses VACUUM there.
      if (!db.inTransaction()) {
        db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Lock-free check first, then a locked re-check, so at most one UserDao_Impl is ever cached.
   */
  override fun userDao(): UserDao = cachedUserDao ?: synchronized(this) {
    cachedUserDao ?: UserDao_Impl(this).also {
      cachedUserDao = it
    }
  }
}
