// Stands in for Anko's appcompat-v7 views (org.jetbrains.anko.appcompat.v7): the AppCompat toolbar,
// its factory and its builder.
@file:JvmName("AppcompatV7ViewsKt")

package org.jetbrains.anko.appcompat.v7

import android.content.Context
import android.view.ViewManager
import androidx.appcompat.widget.Toolbar
import org.jetbrains.anko.custom.ankoView

@PublishedApi
internal object `$$Anko$Factories$AppcompatV7ViewGroup` {
    val TOOLBAR = { ctx: Context -> _Toolbar(ctx) }
}

open class _Toolbar(ctx: Context) : Toolbar(ctx)

fun ViewManager.toolbar(init: _Toolbar.() -> Unit): Toolbar =
    ankoView(`$$Anko$Factories$AppcompatV7ViewGroup`.TOOLBAR, 0, init)
