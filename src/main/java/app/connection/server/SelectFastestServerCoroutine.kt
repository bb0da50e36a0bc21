/*
 * Finds the fastest host through PingManager and connects the fragment to the stored server with
 * that host. Both lookups run on the IO dispatcher, and a null host ends the run before any
 * database access.
 */
package app.connection.server

import android.content.Context
import app.database.server.Server
import app.database.server.ServerDatabase
import app.ping.PingManager
import androidx.lifecycle.Lifecycle
import app.ui.connection.ConnectionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.anko.db.classParser
import org.jetbrains.anko.db.parseOpt
import org.jetbrains.anko.db.select

/**
 * Looks up the stored server for the fastest host and connects to it while the fragment is resumed.
 */
class SelectFastestServerCoroutine(private val connectionFragment: ConnectionFragment, private val appContext: Context) {

	suspend fun run() {
		val fastestHost = withContext(Dispatchers.IO) {
			PingManager.INSTANCE.getFastestHost()
		} ?: return
		val server = withContext(Dispatchers.IO) {
			ServerDatabase.getInstance(appContext)
				.use {
					select("Server")
						.whereSimple("host = ?", fastestHost)
						.limit(1)
						.exec { parseOpt(classParser<Server>()) }
				}
		}
		// The fragment may have paused during the suspended lookups, so the connection is made
		// only while it is still resumed.
		if (server != null && connectionFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
			connectionFragment.connectServer(server)
		}
	}
}
