// Stands in for Anko (org.jetbrains.anko): the view groups whose children take layout params
// through lparams. s.a.a.t and s.a.a.u are their shrunk names.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView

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

open class _RadioGroup(ctx: Context) : RadioGroup(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent): T {
        layoutParams = RadioGroup.LayoutParams(width, height)
        return this
    }
}
