// Stands in for Anko (org.jetbrains.anko.custom): a view of any kind, made by factory in the
// parent's context wrapped with theme, then set up by init and added to the parent.
package org.jetbrains.anko.custom

import android.content.Context
import android.view.View
import android.view.ViewManager
import org.jetbrains.anko.addTo
import org.jetbrains.anko.contextOf
import org.jetbrains.anko.internals.AnkoInternals

fun <T : View> ViewManager.ankoView(factory: (ctx: Context) -> T, theme: Int, init: T.() -> Unit): T {
    val ctx = AnkoInternals.INSTANCE.wrapContextIfNeeded(contextOf(this), theme)
    val view = factory(ctx)
    view.init()
    addTo(this, view)
    return view
}
