// Stands in for Anko's sdk25 listeners (org.jetbrains.anko.sdk25.listeners): a text watcher set up by
// an init block, whose afterTextChanged calls the function given to it.
@file:JvmName("Sdk25ListenersListenersKt")

package org.jetbrains.anko.sdk25.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

fun TextView.textChangedListener(init: __TextWatcher.() -> Unit) {
    val listener = __TextWatcher()
    listener.init()
    addTextChangedListener(listener)
}

class __TextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private var _afterTextChanged: ((Editable?) -> Unit)? = null

    override fun afterTextChanged(s: Editable?) {
        _afterTextChanged?.invoke(s)
    }

    fun afterTextChanged(listener: (Editable?) -> Unit) {
        _afterTextChanged = listener
    }
}
