// Stands in for Anko's design views (org.jetbrains.anko.design): the TextInputLayout its builders
// create and the factories of it and of TextInputEditText.
@file:JvmName("DesignViewsKt")

package org.jetbrains.anko.design

import android.content.Context
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

@PublishedApi
internal object `$$Anko$Factories$DesignView` {
    val TEXT_INPUT_EDIT_TEXT = { ctx: Context -> TextInputEditText(ctx) }
}

@PublishedApi
internal object `$$Anko$Factories$DesignViewGroup` {
    val TEXT_INPUT_LAYOUT = { ctx: Context -> _TextInputLayout(ctx) }
}

open class _TextInputLayout(ctx: Context) : TextInputLayout(ctx)
