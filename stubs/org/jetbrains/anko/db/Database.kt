// Stands in for Anko's Database.kt (org.jetbrains.anko.db): table creation and removal, transactions
// and select.
@file:JvmName("DatabaseKt")

package org.jetbrains.anko.db

import android.database.sqlite.SQLiteDatabase

fun SQLiteDatabase.createTable(tableName: String, ifNotExists: Boolean = false, vararg columns: Pair<String, SqlType>) {
    val ifNotExistsText = if (ifNotExists) "IF NOT EXISTS " else ""
    val columnsText = columns.joinToString(", ") { "${it.first} ${it.second.render()}" }
    execSQL("CREATE TABLE $ifNotExistsText`${tableName.replace("`", "``")}`($columnsText);")
}

fun SQLiteDatabase.dropTable(tableName: String, ifExists: Boolean = false) {
    val ifExistsText = if (ifExists) "IF EXISTS " else ""
    execSQL("DROP TABLE $ifExistsText`${tableName.replace("`", "``")}`;")
}

/** Runs code in a transaction that is committed when code returns and rolled back when it throws. */
fun <T> SQLiteDatabase.transaction(code: SQLiteDatabase.() -> T): T {
    beginTransaction()
    try {
        val result = code()
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}

fun SQLiteDatabase.select(tableName: String, vararg columns: String): SelectQueryBuilder =
    SelectQueryBuilder(this, tableName, arrayOf(*columns))
