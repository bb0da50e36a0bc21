// Stands in for Anko's platform view groups (org.jetbrains.anko): the classes its builders create;
// the children of some take layout params through lparams.
@file:JvmName("Sdk25LayoutsKt")

package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TableRow

open class _FrameLayout(ctx: Context) : FrameLayout(ctx)

open class _GridView(ctx: Context) : GridView(ctx)

/**
 * Unlike Anko's, this stub's _LinearLayout gives its children no lparams.
 */
open class _LinearLayout(ctx: Context) : LinearLayout(ctx)

open class _RadioGroup(ctx: Context) : RadioGroup(ctx) {
    /**
     * Unlike Anko's _RadioGroup.lparams, this one takes no init block for the params.
     */
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent): T {
        layoutParams = RadioGroup.LayoutParams(width, height)
        return this
    }
}

open class _RelativeLayout(ctx: Context) : RelativeLayout(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: RelativeLayout.LayoutParams.() -> Unit = {}
    ): T {
        val params = RelativeLayout.LayoutParams(width, height)
        params.init()
        layoutParams = params
        return this
    }
}

open class _ScrollView(ctx: Context) : ScrollView(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent): T {
        layoutParams = FrameLayout.LayoutParams(width, height)
        return this
    }
}

open class _TableLayout(ctx: Context) : TableLayout(ctx)

open class _TableRow(ctx: Context) : TableRow(ctx)
