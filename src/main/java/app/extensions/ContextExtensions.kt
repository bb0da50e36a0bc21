package app.extensions

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util.AccountUtils
import com.ellevan.secure.R
import com.ellevan.secure.util.isTabletUserInterface

/**
 * True when the active network is a connected mobile-data network.
 */
fun Context.isMobileDataConnected(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val info = manager.activeNetworkInfo ?: return false
    return info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE
}

/**
 * The banner takes the secondary ad unit where the start-up interstitial takes its fallback one:
 * on phone layouts.
 */
fun Context.useSecondaryAdUnit(): Boolean = !isTabletUserInterface(this)

/**
 * Asks before logging out; on yes the stored sign-in is cleared and the activity is told, as on an
 * "unauthorized" reply, to end the session (it stops the VPN and shows the intro).
 */
fun Context.sureLogOut() {
    AlertDialog.Builder(this, R.style.AlertDialogTheme)
        .setTitle(R.string.logout)
        .setPositiveButton(R.string.logout) { _, _ ->
            AccountUtils.clearCredentials(this)
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent("com.ellevan.secure.UNAUTHORIZED_ACTION"))
        }
        .setNegativeButton(R.string.cancel, null)
        .show()
}
