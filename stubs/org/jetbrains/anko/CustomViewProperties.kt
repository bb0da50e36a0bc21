// Stands in for Anko's CustomViewProperties.kt (org.jetbrains.anko): paddings and colour resources
// as view properties. The ones without a getter throw when read.
package org.jetbrains.anko

import android.view.View
import android.widget.TextView
import org.jetbrains.anko.internals.AnkoInternals.noGetter

var View.backgroundColorResource: Int
    get() = noGetter()
    set(colorId) = setBackgroundColor(context.resources.getColor(colorId, context.theme))

var View.leftPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, paddingRight, paddingBottom)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

var View.rightPadding: Int
    get() = paddingRight
    set(value) = setPadding(paddingLeft, paddingTop, value, paddingBottom)

var View.bottomPadding: Int
    get() = paddingBottom
    set(value) = setPadding(paddingLeft, paddingTop, paddingRight, value)

var View.horizontalPadding: Int
    get() = noGetter()
    set(value) = setPadding(value, paddingTop, value, paddingBottom)

var View.verticalPadding: Int
    get() = noGetter()
    set(value) = setPadding(paddingLeft, value, paddingRight, value)

var View.padding: Int
    get() = noGetter()
    set(value) = setPadding(value, value, value, value)

var TextView.textColorResource: Int
    get() = noGetter()
    set(colorId) = setTextColor(context.resources.getColor(colorId, context.theme))
