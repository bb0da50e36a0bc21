// Stands in for Anko's platform view builders (org.jetbrains.anko): the factories of the views and
// view groups, and the builders that create a view in the parent's context, run its init block, add
// it to the parent and return it.
@file:JvmName("Sdk25ViewsKt")

package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewManager
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import org.jetbrains.anko.custom.ankoView

@PublishedApi
internal object `$$Anko$Factories$Sdk25View` {
    val VIEW = { ctx: Context -> View(ctx) }
    val WEB_VIEW = { ctx: Context -> WebView(ctx) }
    val BUTTON = { ctx: Context -> Button(ctx) }
    val IMAGE_BUTTON = { ctx: Context -> ImageButton(ctx) }
    val IMAGE_VIEW = { ctx: Context -> ImageView(ctx) }
    val SPACE = { ctx: Context -> Space(ctx) }
    val TEXT_VIEW = { ctx: Context -> TextView(ctx) }
}

@PublishedApi
internal object `$$Anko$Factories$Sdk25ViewGroup` {
    val FRAME_LAYOUT = { ctx: Context -> _FrameLayout(ctx) }
    val GRID_VIEW = { ctx: Context -> _GridView(ctx) }
    val LINEAR_LAYOUT = { ctx: Context -> _LinearLayout(ctx) }
    val RADIO_GROUP = { ctx: Context -> _RadioGroup(ctx) }
    val RELATIVE_LAYOUT = { ctx: Context -> _RelativeLayout(ctx) }
    val SCROLL_VIEW = { ctx: Context -> _ScrollView(ctx) }
    val TABLE_LAYOUT = { ctx: Context -> _TableLayout(ctx) }
    val TABLE_ROW = { ctx: Context -> _TableRow(ctx) }
}

fun ViewManager.view(init: View.() -> Unit): View = ankoView(`$$Anko$Factories$Sdk25View`.VIEW, 0, init)

fun ViewManager.radioGroup(init: _RadioGroup.() -> Unit): RadioGroup =
    ankoView(`$$Anko$Factories$Sdk25ViewGroup`.RADIO_GROUP, 0, init)

fun ViewManager.relativeLayout(init: _RelativeLayout.() -> Unit): RelativeLayout =
    ankoView(`$$Anko$Factories$Sdk25ViewGroup`.RELATIVE_LAYOUT, 0, init)

fun ViewManager.scrollView(init: _ScrollView.() -> Unit): ScrollView =
    ankoView(`$$Anko$Factories$Sdk25ViewGroup`.SCROLL_VIEW, 0, init)

/** A frame layout set as the activity's content view. */
fun Activity.frameLayout(init: _FrameLayout.() -> Unit): FrameLayout {
    val view = `$$Anko$Factories$Sdk25ViewGroup`.FRAME_LAYOUT(this)
    view.init()
    setContentView(view)
    return view
}
