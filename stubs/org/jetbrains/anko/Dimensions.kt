// Stands in for Anko's Dimensions.kt (org.jetbrains.anko): sizes in dp.
package org.jetbrains.anko

import android.content.Context
import android.view.View

/** value dp in pixels. */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun View.dip(value: Int): Int = context.dip(value)
