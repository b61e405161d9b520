/*
 * Room database implementation over four tables: Meal, Food, DayMeal and MealFavorite. It builds
 * the open helper with a delegate made from this database and 3. It tracks all four tables for
 * invalidation and clears them together. It lazily creates one RecipeDaoImpl, which
 * RecipeDatabaseWriter reaches through the DAO's database field.
 */
package com.talnotec.taekwondo.utils

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import recipe.RecipeDaoImpl
import schema.OpenHelperDelegate
import java.util.Collections

class RecipeDatabase_Impl : RecipeDatabase() {
  /**
   * Volatile because recipeDao reads it outside the lock to skip synchronisation after the first
   * call.
   */
  @Volatile
  var cachedRecipeDao: RecipeDaoImpl? = null

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration(
    config.context,
    config.name,
    RoomOpenHelper(
      config,
      OpenHelperDelegate(this, 3),
      "03ee0ebe6c86c93af441f35790f4f328",
      "44dad6f8975c4430a3e5f55a01fcc577"
    ),
    false,
    false,
  ))

  /**
   * A write to any of the four named tables notifies observers registered on that table.
   */
  override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(
    this,
    HashMap(0),
    HashMap(0),
    "Meal", "Food", "DayMeal", "MealFavorite"
  )

  /**
   * Must not run on the main thread. All four deletes share one transaction, so a failure in any
   * of them leaves every table unchanged.
   */
  override fun clearAllTables(): Unit = super.assertNotMainThread().also {
    val db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      db.execSQL("DELETE FROM `Meal`")
      db.execSQL("DELETE FROM `Food`")
      db.execSQL("DELETE FROM `DayMeal`")
      db.execSQL("DELETE FROM `MealFavorite`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      db.query("PRAGMA wal_checkpoint(FULL)").close()
      // If an enclosing transaction is still open, the table rows are gone but the file is not
      // compacted.
      if (!db.inTransaction()) {
        db.execSQL("VACUUM")
      }
    }
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    // RecipeDao declares no required type converters.
    _typeConvertersMap.put(RecipeDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = ArrayList()

  /**
   * The check inside the lock catches a DAO that another thread built while this one waited.
   */
  override fun recipeDao(): RecipeDao = cachedRecipeDao ?: synchronized(this) {
    cachedRecipeDao ?: RecipeDaoImpl(this).also {
      cachedRecipeDao = it
    }
  }
}
