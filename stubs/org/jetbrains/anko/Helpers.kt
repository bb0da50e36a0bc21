// Stands in for Anko's Helpers.kt (org.jetbrains.anko): its exception and the colour with an alpha.
package org.jetbrains.anko

open class AnkoException(message: String = "") : RuntimeException(message)

/** The colour with its alpha byte set to alpha (0 to 255). */
fun Int.withAlpha(alpha: Int): Int {
    require(alpha in 0..0xFF)
    return this and 0x00FFFFFF or (alpha shl 24)
}
