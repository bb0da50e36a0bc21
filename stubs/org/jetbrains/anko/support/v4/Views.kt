// Stands in for Anko's support-v4 views (org.jetbrains.anko.support.v4): the SlidingPaneLayout and
// ViewPager its builders create and their factories.
@file:JvmName("SupportV4ViewsKt")

package org.jetbrains.anko.support.v4

import android.content.Context
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.viewpager.widget.ViewPager

@PublishedApi
internal object `$$Anko$Factories$SupportV4ViewGroup` {
    val SLIDING_PANE_LAYOUT = { ctx: Context -> _SlidingPaneLayout(ctx) }
    val VIEW_PAGER = { ctx: Context -> _ViewPager(ctx) }
}

open class _SlidingPaneLayout(ctx: Context) : SlidingPaneLayout(ctx)

open class _ViewPager(ctx: Context) : ViewPager(ctx)
