@file:JvmName("TodoDatabaseImplKt")

package app.galtezo.axie.infinity.common.database.database

import app.galtezo.axie.infinity.common.database.TodoDatabase
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

@Suppress("FunctionName", "RedundantVisibilityModifier")
public val KClass<TodoDatabase>.schema: SqlDriver.Schema
  get() = TodoDatabaseImpl.Schema

/**
 * Each call builds a separate database object with its own queries object over the given driver.
 */
@Suppress("FunctionName", "RedundantVisibilityModifier")
public fun KClass<TodoDatabase>.newInstance(driver: SqlDriver): TodoDatabase =
    TodoDatabaseImpl(driver)
