// Stands in for Anko (org.jetbrains.anko.appcompat.v7): the AppCompat toolbar builder.
package org.jetbrains.anko.appcompat.v7

import android.view.ViewManager
import androidx.appcompat.widget.Toolbar
import org.jetbrains.anko.custom.ankoView

fun ViewManager.toolbar(init: s.a.a.x.a.b.() -> Unit): Toolbar = ankoView(s.a.a.x.a.a.b.a(), 0, init)
