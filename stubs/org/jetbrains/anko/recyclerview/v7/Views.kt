// Stands in for Anko's recyclerview-v7 views (org.jetbrains.anko.recyclerview.v7): the
// RecyclerView its builders create and its factory.
@file:JvmName("RecyclerviewV7ViewsKt")

package org.jetbrains.anko.recyclerview.v7

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

@PublishedApi
internal object `$$Anko$Factories$RecyclerviewV7ViewGroup` {
    val RECYCLER_VIEW = { ctx: Context -> _RecyclerView(ctx) }
}

open class _RecyclerView(ctx: Context) : RecyclerView(ctx)
