package app.galtezo.axie.infinity.common.database

import com.squareup.sqldelight.Transacter

/**
 * The database over the TodoItemEntity table that TodoDatabaseImpl.Schema creates.
 */
interface TodoDatabase : Transacter {
    val todoDatabaseQueries: TodoDatabaseQueries
}

/**
 * The queries of TodoDatabase; nothing in the app runs one yet.
 */
interface TodoDatabaseQueries : Transacter
