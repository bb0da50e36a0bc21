// Stands in for Anko's Helpers.kt (org.jetbrains.anko): its exception.
package org.jetbrains.anko

open class AnkoException(message: String = "") : RuntimeException(message)
