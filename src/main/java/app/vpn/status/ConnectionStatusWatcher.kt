/*
 * Forwards StateListener callbacks to a callback launched on the given scope, once per change in
 * isConnected().
 */
package app.vpn.status

import app.state.ConnectionState
import app.state.StateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConnectionStatusWatcher(
    private val scope: CoroutineScope,
    private val onConnectionStatusChanged: (Boolean) -> Unit
) : StateListener {

    /**
     * Null before the first state, so the first callback always reports.
     */
    private var lastConnected: Boolean? = null

    override fun onStateChanged(state: ConnectionState) = synchronized(this) {
        if (lastConnected != state.isConnected()) {
            lastConnected = state.isConnected()
            scope.launch { onConnectionStatusChanged(state.isConnected()) }
            Unit
        }
    }
}
