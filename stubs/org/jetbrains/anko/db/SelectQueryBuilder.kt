// Stands in for Anko's SelectQueryBuilder (org.jetbrains.anko.db): the selection, limit and run of a
// select; the state and the query itself live in s.a.a.a0.j_2, its shrunk name.
package org.jetbrains.anko.db

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import org.jetbrains.anko.AnkoException

open class SelectQueryBuilder(db: SQLiteDatabase, tableName: String, columns: Array<String>) :
    s.a.a.a0.j_2(db, tableName, columns) {

    /** A selection with {name} placeholders; each value goes to the query as a ? argument. */
    fun whereArgs(select: String, vararg args: Pair<String, Any>): SelectQueryBuilder {
        checkNoSelection()
        val values = args.toMap()
        val selectionArgs = ArrayList<String>()
        i = Regex("\\{([^{}]+)\\}").replace(select) { match ->
            val key = match.groupValues[1]
            val value = values[key] ?: throw IllegalStateException("Can't find a value for key $key")
            selectionArgs.add(if (value is Boolean) (if (value) "1" else "0") else value.toString())
            "?"
        }
        h = true
        nativeArgs = selectionArgs.toTypedArray()
        return this
    }

    /** A selection with ? placeholders and their values. */
    fun whereSimple(select: String, vararg args: String): SelectQueryBuilder {
        checkNoSelection()
        h = true
        i = select
        nativeArgs = arrayOf(*args)
        return this
    }

    fun limit(count: Int): SelectQueryBuilder {
        limitValue = count.toString()
        return this
    }

    fun execute(): Cursor = a()

    fun <T> exec(f: Cursor.() -> T): T = execute().use { it.f() }

    fun <T : Any> parseList(parser: RowParser<T>): List<T> = execute().use { it.parseList(parser) }

    fun <T : Any> parseOpt(parser: RowParser<T>): T? = execute().use { it.parseOpt(parser) }

    private fun checkNoSelection() {
        if (g) {
            throw AnkoException("Query selection was already applied.")
        }
        g = true
    }
}
