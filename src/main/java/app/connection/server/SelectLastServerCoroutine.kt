/*
 * Suspends until the fragment's awaitLastServer returns, passing the application context and the
 * timeout in milliseconds.
 */
package app.connection.server

import android.content.Context
import app.ui.connection.ConnectionFragment

class SelectLastServerCoroutine(private val connectionFragment: ConnectionFragment, private val appContext: Context, private val timeoutMillis: Long) {

	suspend fun run() {
		connectionFragment.awaitLastServer(appContext, timeoutMillis)
	}
}
