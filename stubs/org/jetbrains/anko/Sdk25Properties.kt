// Stands in for Anko's sdk25 Properties.kt (org.jetbrains.anko): resource setters as view
// properties, without getters.
@file:JvmName("Sdk25PropertiesKt")

package org.jetbrains.anko

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.jetbrains.anko.internals.AnkoInternals.noGetter

var View.backgroundResource: Int
    get() = noGetter()
    set(v) = setBackgroundResource(v)

var ImageView.imageResource: Int
    get() = noGetter()
    set(v) = setImageResource(v)

var TextView.textResource: Int
    get() = noGetter()
    set(v) = setText(v)
