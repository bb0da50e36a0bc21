// Stands in for Anko's Database.kt (org.jetbrains.anko.db): table creation and removal, select,
// named arguments in a selection, and pairs as column values.
@file:JvmName("DatabaseKt")

package org.jetbrains.anko.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import java.util.regex.Matcher
import java.util.regex.Pattern

fun SQLiteDatabase.createTable(tableName: String, ifNotExists: Boolean = false, vararg columns: Pair<String, SqlType>) {
    val ifNotExistsText = if (ifNotExists) "IF NOT EXISTS " else ""
    val columnsText = columns.joinToString(", ") { "${it.first} ${it.second.render()}" }
    execSQL("CREATE TABLE $ifNotExistsText`${tableName.replace("`", "``")}`($columnsText);")
}

fun SQLiteDatabase.dropTable(tableName: String, ifExists: Boolean = false) {
    val ifExistsText = if (ifExists) "IF EXISTS " else ""
    execSQL("DROP TABLE $ifExistsText`${tableName.replace("`", "``")}`;")
}

/** All columns of tableName. */
fun SQLiteDatabase.select(tableName: String): SelectQueryBuilder = SelectQueryBuilder(this, tableName, emptyArray())

fun SQLiteDatabase.select(tableName: String, vararg columns: String): SelectQueryBuilder =
    SelectQueryBuilder(this, tableName, arrayOf(*columns))

private val ARG_PATTERN: Pattern = Pattern.compile("\\{([^{}]+)\\}")

/**
 * Each {name} in whereClause becomes its value: numbers as they are, booleans as 1 or 0, anything
 * else as a quoted SQL string.
 */
fun applyArguments(whereClause: String, vararg args: Pair<String, Any>): String {
    val values = args.toMap()
    val matcher = ARG_PATTERN.matcher(whereClause)
    val buffer = StringBuffer(whereClause.length)
    while (matcher.find()) {
        val key = matcher.group(1)
        val value = values[key] ?: throw IllegalStateException("Can't find a value for key $key")
        val valueString = when (value) {
            is Number -> value.toString()
            is Boolean -> if (value) "1" else "0"
            else -> "'" + value.toString().replace("'", "''") + "'"
        }
        matcher.appendReplacement(buffer, Matcher.quoteReplacement(valueString))
    }
    matcher.appendTail(buffer)
    return buffer.toString()
}

/** The pairs as column values; Long, String and Boolean (stored as 1 or 0) values are taken. */
fun Array<out Pair<String, Any?>>.toContentValues(): ContentValues {
    val values = ContentValues()
    for ((key, value) in this) {
        when (value) {
            null -> values.putNull(key)
            is Boolean -> values.put(key, value)
            is Long -> values.put(key, value)
            is String -> values.put(key, value)
            else -> throw IllegalArgumentException("Non-supported value type: ${value.javaClass.name}")
        }
    }
    return values
}
