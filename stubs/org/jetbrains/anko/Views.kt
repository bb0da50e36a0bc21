// Stands in for Anko (org.jetbrains.anko): the builders that create a view in the parent's context,
// run its init block, add it to the parent and return it.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import org.jetbrains.anko.custom.ankoView

/** The context views built into manager are created with. */
internal fun contextOf(manager: ViewManager): Context = when (manager) {
    is ViewGroup -> manager.context
    is AnkoContext<*> -> manager.ctx
    else -> throw AnkoException("$manager is the wrong parent")
}

/** Adds view to manager: a view group takes it as a child, an AnkoContext as its root. */
internal fun addTo(manager: ViewManager, view: View) = when (manager) {
    is ViewGroup -> manager.addView(view)
    is AnkoContext<*> -> manager.addView(view, null)
    else -> throw AnkoException("$manager is the wrong parent")
}

fun ViewManager.view(init: View.() -> Unit): View = ankoView(::View, 0, init)

fun ViewManager.relativeLayout(init: _RelativeLayout.() -> Unit): RelativeLayout =
    ankoView({ s.a.a.t(it) }, 0, init)

fun ViewManager.scrollView(init: _ScrollView.() -> Unit): ScrollView = ankoView({ s.a.a.u(it) }, 0, init)

fun ViewManager.radioGroup(init: _RadioGroup.() -> Unit): android.widget.RadioGroup =
    ankoView(::_RadioGroup, 0, init)

fun ViewManager.verticalLayout(init: s.a.a.r_2.() -> Unit): LinearLayout =
    ankoView(s.a.a.a.b.a(), 0, init)

/** A frame layout set as the activity's content view. */
fun Activity.frameLayout(init: s.a.a.p_2.() -> Unit): FrameLayout {
    val view = s.a.a.p_2(this)
    view.init()
    setContentView(view)
    return view
}
