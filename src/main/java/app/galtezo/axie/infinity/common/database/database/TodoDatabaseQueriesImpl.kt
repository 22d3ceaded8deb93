package app.galtezo.axie.infinity.common.database.database

import app.galtezo.axie.infinity.common.database.TodoDatabaseQueries
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

internal class TodoDatabaseQueriesImpl(
    private val database: TodoDatabaseImpl,
    driver: SqlDriver,
) : TransacterImpl(driver), TodoDatabaseQueries
