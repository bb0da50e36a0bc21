// Stands in for Anko (org.jetbrains.anko.custom): a view of any kind, made by factory in the
// parent's context wrapped with theme, then set up by init and added to the parent.
package org.jetbrains.anko.custom

import android.view.View
import android.view.ViewManager
import org.jetbrains.anko.internals.AnkoInternals

fun <T : View> ViewManager.ankoView(factory: (ctx: android.content.Context) -> T, theme: Int, init: T.() -> Unit): T {
    val ctx = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = factory(ctx)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
