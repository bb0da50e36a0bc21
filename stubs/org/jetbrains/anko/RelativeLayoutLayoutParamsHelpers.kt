// Stands in for Anko's RelativeLayoutLayoutParamsHelpers.kt (org.jetbrains.anko): the RelativeLayout
// rules.
package org.jetbrains.anko

import android.view.View
import android.widget.RelativeLayout

fun RelativeLayout.LayoutParams.alignParentTop() = addRule(RelativeLayout.ALIGN_PARENT_TOP)

fun RelativeLayout.LayoutParams.alignParentBottom() = addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

fun RelativeLayout.LayoutParams.alignParentLeft() = addRule(RelativeLayout.ALIGN_PARENT_LEFT)

fun RelativeLayout.LayoutParams.alignParentRight() = addRule(RelativeLayout.ALIGN_PARENT_RIGHT)

fun RelativeLayout.LayoutParams.below(id: Int) = addRule(RelativeLayout.BELOW, id)

/** Below view, by its id; a view without an id cannot be referred to. */
fun RelativeLayout.LayoutParams.below(view: View) {
    val id = view.id
    if (id == View.NO_ID) {
        throw AnkoException("Id is not set for $view")
    }
    addRule(RelativeLayout.BELOW, id)
}
