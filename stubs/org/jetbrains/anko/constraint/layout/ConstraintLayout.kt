// Stands in for Anko's ConstraintLayout.kt (org.jetbrains.anko.constraint.layout): a ConstraintSet
// whose rules are given per view and applied as connections.
package org.jetbrains.anko.constraint.layout

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Connection.BasicConnection
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side
import org.jetbrains.anko.internals.AnkoInternals.noGetter

/** The rules of one view of a ConstraintSetBuilder. */
class ViewConstraintBuilder(
    private val viewId: Int,
    private val constraintSetBuilder: ConstraintSetBuilder
) {
    /** A connection from this view's first side to the target's second side; it applies nothing by itself. */
    infix fun Pair<Side, Side>.of(targetViewId: Int): BasicConnection =
        constraintSetBuilder.run { (first of viewId) to (second of targetViewId) }

    var height: Int
        get() = noGetter()
        set(value) {
            constraintSetBuilder.constrainHeight(viewId, value)
        }

    var width: Int
        get() = noGetter()
        set(value) {
            constraintSetBuilder.constrainWidth(viewId, value)
        }
}

class ConstraintSetBuilder : ConstraintSet() {
    operator fun Int.invoke(init: ViewConstraintBuilder.() -> Unit) {
        ViewConstraintBuilder(this, this@ConstraintSetBuilder).apply(init)
    }

    /** Runs init with a builder for the view's id. */
    operator fun View.invoke(init: ViewConstraintBuilder.() -> Unit) = id.invoke(init)

    infix fun Side.of(viewId: Int) = when (this) {
        Side.LEFT -> ViewSide.Left(viewId)
        Side.RIGHT -> ViewSide.Right(viewId)
        Side.TOP -> ViewSide.Top(viewId)
        Side.BOTTOM -> ViewSide.Bottom(viewId)
    }

    infix fun ViewSide.to(targetSide: ViewSide) = BasicConnection(this, targetSide)

    /** Applies each connection (a target id of 0 is the parent). */
    fun connect(vararg connections: Connection) {
        for (connection in connections) {
            connect(connection.from.viewId, connection.from.sideId, connection.to.viewId, connection.to.sideId)
        }
    }

    enum class Side {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM,
    }

    sealed class ViewSide(val viewId: Int) {
        class Left(viewId: Int) : ViewSide(viewId)
        class Right(viewId: Int) : ViewSide(viewId)
        class Top(viewId: Int) : ViewSide(viewId)
        class Bottom(viewId: Int) : ViewSide(viewId)

        val sideId: Int
            get() = when (this) {
                is Left -> ConstraintSet.LEFT
                is Right -> ConstraintSet.RIGHT
                is Top -> ConstraintSet.TOP
                is Bottom -> ConstraintSet.BOTTOM
            }
    }

    sealed class Connection(val from: ViewSide, val to: ViewSide) {
        class BasicConnection(from: ViewSide, to: ViewSide) : Connection(from, to)
    }
}
