package app.galtezo.axie.infinity.common.database.database

import app.galtezo.axie.infinity.common.database.TodoDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

internal class TodoDatabaseImpl(
    driver: SqlDriver,
) : TransacterImpl(driver), TodoDatabase {
  override val todoDatabaseQueries: TodoDatabaseQueriesImpl = TodoDatabaseQueriesImpl(this, driver)

  object Schema : SqlDriver.Schema {
    override val version: Int
      get() = 1

    override fun create(driver: SqlDriver) {
      // IF NOT EXISTS lets create run on a database that already holds the table, and isDone
      // becomes 0 when an insert leaves it out.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS TodoItemEntity (
          |    id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    orderNum INTEGER NOT NULL,
          |    text TEXT NOT NULL,
          |    isDone INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int,
    ) {
    }
  }
}
