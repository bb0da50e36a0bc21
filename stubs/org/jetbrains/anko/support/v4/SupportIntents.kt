// Stands in for Anko's support-v4 SupportIntents.kt (org.jetbrains.anko.support.v4): opening a URL
// from a fragment.
package org.jetbrains.anko.support.v4

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens url in a viewer activity; false when none is found. */
fun Fragment.browse(url: String, newTask: Boolean = false): Boolean {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        requireActivity().startActivity(intent)
        return true
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        return false
    }
}
