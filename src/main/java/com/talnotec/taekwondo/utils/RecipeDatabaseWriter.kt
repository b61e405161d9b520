/*
 * Runs one of three write jobs on a recipe DAO, chosen by kind, each in its own database
 * transaction. kind 0 inserts every element of a list through the DAO's insertion adapter. kind 1
 * passes a Meal to the meal adapter's handle method. Any other kind inserts one MealFavorite and
 * returns its row id. Because it is a Callable, the caller decides which thread runs it.
 */
package com.talnotec.taekwondo.utils

import adapter.EntityAdapter
import androidx.room.RoomDatabase
import com.talnotec.taekwondo.model.Meal
import com.talnotec.taekwondo.model.MealFavorite
import recipe.RecipeDaoImpl
import java.util.concurrent.Callable

/**
 * value must match kind: a List for 0, a Meal for 1, and a MealFavorite otherwise. A mismatched
 * cast throws inside the transaction, which then rolls back.
 */
class RecipeDatabaseWriter(val recipeDao: RecipeDaoImpl, val value: Any?, val kind: Int) : Callable<Any?> {
    /**
     * kind 0 and kind 1 return null; every other value, such as 2 or -1, takes the last branch and
     * returns a Long.
     */
    override fun call(): Any? = when(kind) {
        0 -> {
            val database: RoomDatabase = recipeDao.database as RecipeDatabase_Impl
            database.beginTransaction()
            try {
                val adapter = recipeDao.insertionAdapter as EntityAdapter
                val entities = value as List<*>
                // One statement is acquired and rebound for each element. An empty list inserts
                // nothing but still commits an empty transaction.
                val statement = adapter.acquire()
                try {
                    for (entity in entities) {
                        adapter.bind(statement, entity)
                        statement.executeInsert()
                    }
                } finally {
                    // Released in finally so the statement goes back to the adapter even when an
                    // insert throws.
                    adapter.release(statement)
                }
                // Reached only if every insert succeeded. A failure part-way skips it, so
                // endTransaction rolls back the whole batch rather than keeping the earlier rows.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            null
        }
        1 -> {
            val database: RoomDatabase = recipeDao.database as RecipeDatabase_Impl
            database.beginTransaction()
            try {
                (recipeDao.mealAdapter as EntityAdapter).handle(value as Meal)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            null
        }
        else -> {
            val database: RoomDatabase = recipeDao.database as RecipeDatabase_Impl
            database.beginTransaction()
            val id: Long = try {
                val adapter = recipeDao.mealFavoriteAdapter as EntityAdapter
                val favorite = value as MealFavorite
                val statement = adapter.acquire()
                // The insert result is carried out of both try blocks and is returned only after
                // the transaction has committed.
                val rowId = try {
                    adapter.bind(statement, favorite)
                    statement.executeInsert()
                } finally {
                    adapter.release(statement)
                }
                database.setTransactionSuccessful()
                rowId
            } finally {
                database.endTransaction()
            }
            id
        }
    }
}
