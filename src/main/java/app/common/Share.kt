package app.common

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Opens the share sheet for a plain text with a subject.
 */
fun Fragment.sharePlainText(text: String, subject: String) {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(intent, null))
}
