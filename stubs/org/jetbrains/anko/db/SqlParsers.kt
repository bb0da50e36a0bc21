// Stands in for Anko's SqlParsers.kt (org.jetbrains.anko.db): row parsers (the parser that builds
// objects through their constructor, and one of a function of two columns) and the cursor readers,
// which leave the cursor open.
@file:JvmName("SqlParsersKt")

package org.jetbrains.anko.db

import android.database.Cursor
import android.database.sqlite.SQLiteException
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier

/** Turns the column values of one row into an object. */
interface RowParser<out T> {
    fun parseRow(columns: Array<Any?>): T
}

/** Every row. */
fun <T : Any> Cursor.parseList(parser: RowParser<T>): List<T> {
    val list = ArrayList<T>(count)
    while (moveToNext()) {
        list.add(parser.parseRow(readColumnsArray(this)))
    }
    return list
}

/** The only row, or null when there is none. */
fun <T : Any> Cursor.parseOpt(parser: RowParser<T>): T? {
    if (count > 1) {
        throw SQLiteException("parseSingle accepts only cursors with getCount() == 1")
    }
    if (!moveToFirst()) {
        return null
    }
    return parser.parseRow(readColumnsArray(this))
}

private fun readColumnsArray(cursor: Cursor): Array<Any?> {
    val count = cursor.columnCount
    val list = arrayOfNulls<Any?>(count)
    for (i in 0 until count) {
        list[i] = when (cursor.getType(i)) {
            Cursor.FIELD_TYPE_NULL -> null
            Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i)
            Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(i)
            Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(i)
            else -> cursor.getString(i)
        }
    }
    return list
}

/** A parser of rows of two columns, whose values go to parser. */
fun <T1, T2, R> rowParser(parser: (T1, T2) -> R): RowParser<R> {
    return object : RowParser<R> {
        override fun parseRow(columns: Array<Any?>): R {
            if (columns.size != 2) {
                throw SQLiteException("Invalid row: 2 columns required")
            }
            @Suppress("UNCHECKED_CAST")
            return parser(columns[0] as T1, columns[1] as T2)
        }
    }
}

inline fun <reified T : Any> classParser(): RowParser<T> = classParser(T::class.java)

/**
 * A parser that passes the columns of a row, in order, to clazz's one public constructor. INTEGER
 * columns become int, long or boolean (not 0) parameters, FLOAT columns float or double ones.
 */
fun <T : Any> classParser(clazz: Class<T>): RowParser<T> {
    val constructors = clazz.declaredConstructors.filter { Modifier.isPublic(it.modifiers) && !it.isVarArgs }
    if (constructors.size != 1) {
        throw IllegalStateException("Can't initialize object parser for ${clazz.canonicalName}, no single public constructor")
    }
    @Suppress("UNCHECKED_CAST")
    val constructor = constructors[0] as Constructor<T>
    val types = constructor.parameterTypes
    return object : RowParser<T> {
        override fun parseRow(columns: Array<Any?>): T {
            if (columns.size != types.size) {
                throw IllegalStateException("Class parser for ${clazz.canonicalName} takes ${types.size} columns, the row has ${columns.size}")
            }
            val args = Array(columns.size) { index -> castValue(columns[index], types[index]) }
            return constructor.newInstance(*args)
        }
    }
}

private fun castValue(value: Any?, type: Class<*>): Any? {
    if (value == null) {
        if (type.isPrimitive) {
            throw IllegalStateException("null can't be converted to the value of primitive type ${type.canonicalName}")
        }
        return null
    }
    return when {
        value is Long && (type == java.lang.Integer.TYPE || type == java.lang.Integer::class.java) -> value.toInt()
        value is Long && (type == java.lang.Boolean.TYPE || type == java.lang.Boolean::class.java) -> value != 0L
        value is Double && (type == java.lang.Float.TYPE || type == java.lang.Float::class.java) -> value.toFloat()
        else -> value
    }
}
