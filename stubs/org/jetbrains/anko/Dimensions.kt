// Stands in for Anko (org.jetbrains.anko): sizes in dp and the layout size constants.
@file:JvmName("DimensionsKt")

package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

/** value dp in pixels. */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun View.dip(value: Int): Int = context.dip(value)
