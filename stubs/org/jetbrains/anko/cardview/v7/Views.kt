// Stands in for Anko's cardview-v7 views (org.jetbrains.anko.cardview.v7): the
// CardView its builders create and its factory.
@file:JvmName("CardviewV7ViewsKt")

package org.jetbrains.anko.cardview.v7

import android.content.Context
import androidx.cardview.widget.CardView

@PublishedApi
internal object `$$Anko$Factories$CardviewV7ViewGroup` {
    val CARD_VIEW = { ctx: Context -> _CardView(ctx) }
}

open class _CardView(ctx: Context) : CardView(ctx)
