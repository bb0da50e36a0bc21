// Stands in for Anko's SqlTypes.kt (org.jetbrains.anko.db): column types and their modifiers for
// createTable.
@file:JvmName("SqlTypesKt")

package org.jetbrains.anko.db

class SqlTypeModifier(val modifier: String)

class SqlType(private val name: String, private val modifiers: List<String> = emptyList()) {
    operator fun plus(m: SqlTypeModifier): SqlType = SqlType(name, modifiers + m.modifier)

    fun render(): String = (listOf(name) + modifiers).joinToString(" ")
}

val INTEGER: SqlType = SqlType("INTEGER")
val TEXT: SqlType = SqlType("TEXT")

val PRIMARY_KEY: SqlTypeModifier = SqlTypeModifier("PRIMARY KEY")
val NOT_NULL: SqlTypeModifier = SqlTypeModifier("NOT NULL")

fun DEFAULT(value: String): SqlTypeModifier = SqlTypeModifier("DEFAULT $value")
