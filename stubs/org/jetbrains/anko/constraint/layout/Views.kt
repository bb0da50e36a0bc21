// Stands in for Anko's constraint-layout views (org.jetbrains.anko.constraint.layout): the
// ConstraintLayout its builders create and its factory.
@file:JvmName("ConstraintLayoutViewsKt")

package org.jetbrains.anko.constraint.layout

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout

@PublishedApi
internal object `$$Anko$Factories$ConstraintLayoutViewGroup` {
    val CONSTRAINT_LAYOUT = { ctx: Context -> _ConstraintLayout(ctx) }
}

open class _ConstraintLayout(ctx: Context) : ConstraintLayout(ctx)
