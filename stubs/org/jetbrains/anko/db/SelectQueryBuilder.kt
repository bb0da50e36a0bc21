// Stands in for Anko's SelectQueryBuilder (org.jetbrains.anko.db): the selection, limit and run of a
// select. Anko keeps selectionApplied, useNativeSelection and selection private; here a caller sets
// them itself, as whereArgs does, so they are public.
package org.jetbrains.anko.db

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import org.jetbrains.anko.AnkoException

open class SelectQueryBuilder(
    private val db: SQLiteDatabase,
    val tableName: String,
    private val columns: Array<String>
) {
    /** Whether a selection was applied. */
    var selectionApplied = false
    /** Whether the selection takes its values as native ? arguments. */
    var useNativeSelection = false
    var selection: String? = null
    private var nativeSelectionArgs: Array<out String>? = null
    private var limit: String? = null

    /** A selection with {name} placeholders, each replaced by its value. */
    fun whereArgs(select: String, vararg args: Pair<String, Any>): SelectQueryBuilder {
        if (selectionApplied) {
            throw AnkoException("Query selection was already applied.")
        }
        selectionApplied = true
        useNativeSelection = false
        selection = applyArguments(select, *args)
        return this
    }

    /** A selection with ? placeholders and their values. */
    fun whereSimple(select: String, vararg args: String): SelectQueryBuilder {
        if (selectionApplied) {
            throw AnkoException("Query selection was already applied.")
        }
        selectionApplied = true
        useNativeSelection = true
        selection = select
        nativeSelectionArgs = args
        return this
    }

    fun limit(count: Int): SelectQueryBuilder {
        limit = count.toString()
        return this
    }

    /** The rows of the table (all columns when none were named) that match the selection. */
    fun doExec(): Cursor {
        val finalSelection = if (selectionApplied) selection else null
        val finalSelectionArgs = if (selectionApplied && useNativeSelection) nativeSelectionArgs else null
        return db.query(false, tableName, if (columns.isEmpty()) null else columns, finalSelection, finalSelectionArgs,
            null, null, null, limit)
    }

    fun <T> exec(f: Cursor.() -> T): T = doExec().use { it.f() }

    fun <T : Any> parseList(parser: RowParser<T>): List<T> = doExec().use { it.parseList(parser) }

    fun <T : Any> parseOpt(parser: RowParser<T>): T? = doExec().use { it.parseOpt(parser) }
}
