// Stands in for Anko's AnkoInternals (org.jetbrains.anko.internals): the theme wrapping and the
// adding of views for the view builders, and the service start with extras.
package org.jetbrains.anko.internals

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.AnkoException

object AnkoInternals {
    const val NO_GETTER: String = "Property does not have a getter"

    fun noGetter(): Nothing = throw AnkoException("Property does not have a getter")

    /**
     * The context a view builder wraps for a theme. Anko keeps it private; here the callers test
     * for it (and read theme) themselves, as wrapContextIfNeeded does, so it is public.
     */
    class AnkoContextThemeWrapper(base: Context?, @JvmField val theme: Int) : ContextThemeWrapper(base, theme)

    /** Adds view to manager: a view group takes it as a child, an AnkoContext as its root. */
    fun <T : View> addView(manager: ViewManager, view: T) = when (manager) {
        is ViewGroup -> manager.addView(view)
        is AnkoContext<*> -> manager.addView(view, null)
        else -> throw AnkoException("$manager is the wrong parent")
    }

    /** ctx itself when theme is 0 or ctx already wraps that theme, else ctx wrapped with it. */
    fun wrapContextIfNeeded(ctx: Context, theme: Int): Context {
        return if (theme != 0 && (ctx !is AnkoContextThemeWrapper || ctx.theme != theme)) {
            AnkoContextThemeWrapper(ctx, theme)
        } else {
            ctx
        }
    }

    /** The context views built into manager are created with. */
    fun getContext(manager: ViewManager): Context = when (manager) {
        is ViewGroup -> manager.context
        is AnkoContext<*> -> manager.ctx
        else -> throw AnkoException("$manager is the wrong parent")
    }

    /** Starts service with each pair as a String extra. */
    @JvmStatic
    fun internalStartService(
        ctx: Context,
        service: Class<out Service>,
        params: Array<out Pair<String, Any?>>
    ): ComponentName? {
        val intent = Intent(ctx, service)
        for ((key, value) in params) {
            if (value != null && value !is String) {
                throw AnkoException("Intent extra $key has wrong type ${value.javaClass.name}")
            }
            intent.putExtra(key, value as String?)
        }
        return ctx.startService(intent)
    }
}
