// Stands in for Anko's SqlParsers.kt (org.jetbrains.anko.db): row parsers, the parser that builds
// objects through their constructor, and the cursor readers (done by s.a.a.a0.k_2, their shrunk
// name).
@file:JvmName("SqlParsersKt")

package org.jetbrains.anko.db

import android.database.Cursor
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier

interface RowParser<T> : s.a.a.a0.h_2<T>

fun <T : Any> Cursor.parseList(parser: RowParser<T>): List<T> = s.a.a.a0.k_2.a(this, parser)

fun <T : Any> Cursor.parseOpt(parser: RowParser<T>): T? = s.a.a.a0.k_2.b(this, parser)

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
        override fun a(columns: Array<Any?>): T {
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
