// Stands in for Anko's support-v4 Support.kt (org.jetbrains.anko.support.v4): a fragment with its
// arguments.
package org.jetbrains.anko.support.v4

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.jetbrains.anko.AnkoException

/** The pairs (Int or String values, or null) become the fragment's arguments. */
fun <T : Fragment> T.withArguments(vararg params: Pair<String, Any?>): T {
    val arguments = Bundle()
    for ((key, value) in params) {
        when (value) {
            null -> arguments.putSerializable(key, null)
            is Int -> arguments.putInt(key, value)
            is String -> arguments.putString(key, value)
            else -> throw AnkoException("Unsupported bundle component (${value.javaClass})")
        }
    }
    setArguments(arguments)
    return this
}
