/*
 * Runs one VPN session at a time on the handler's looper, starting and stopping it through
 * messages. A start message carries a session id and a profile. It first tears down any current
 * session, then opens a tunnel when the profile has a remote and starts the management thread. It
 * waits up to five seconds for that thread to bind, then starts the process thread and hands the
 * management thread to the service. Stop requests carry a session id, where -1 matches any
 * session. Teardown shares currentSession and the two thread fields with start.
 */
package app.service

import android.os.Handler
import android.os.Looper
import android.os.Message
import p.log.Logger
import p.vpn.ManagementThread
import common.util.extensions.sendSignal
import net.alrolin.core.OpenVpnService
import net.alrolin.profile.OpenVpnProfile
import app.tunnel.TunnelManager
import java.util.concurrent.TimeUnit

class VpnServiceHandler internal constructor(private val service: OpenVpnService, looper: Looper) : Handler(looper) {
    private val tunnelManager: TunnelManager
    private var openVpnThread: OpenVpnThread? = null
    private var managementThread: ManagementThread? = null
    /**
     * -1 means no session is active, and stopMatching returns at once while it holds.
     */
    private var currentSession = -1

    init {
        tunnelManager = TunnelManager(service)
    }

    fun stop() {
        scheduleStop(-1)
    }

    fun scheduleStop(session: Int) {
        // Dropping every queued message cancels a start that has not run yet, so a stop cannot be
        // overtaken by an older start.
        removeCallbacksAndMessages(null)
        sendMessage(obtainMessage(MSG_STOP, session, 0))
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            MSG_START -> {
                val session = msg.arg1
                val profile = msg.obj as OpenVpnProfile
                run {
                    // Passing the current id always matches, so any running session is fully
                    // stopped before the new one takes its place.
                    stopMatching(currentSession)
                    currentSession = session
                    val remote = profile.remote()
                    if (remote != null) {
                        tunnelManager.startTunnel(remote.host, remote.port)
                    }
                    // Create management.
                    val managementThread = ManagementThread(service, profile, this, session)
                    // Start management.
                    Logger.info("Starting management thread...")
                    managementThread.start()
                    // The await result is not checked, so after five seconds startup simply
                    // continues.
                    managementThread.bound.await(5, TimeUnit.SECONDS)
                    this@VpnServiceHandler.managementThread = managementThread
                    // Create OpenVPN thread.
                    val openVpnThread = OpenVpnThread(service, profile, this, session)
                    // Start OpenVPN thread.
                    Logger.info("Starting process thread...")
                    openVpnThread.start()
                    this@VpnServiceHandler.openVpnThread = openVpnThread
                    service.startManagement(managementThread)
                }
            }
            // arg1 is the session id given to scheduleStop; stop() uses -1.
            MSG_STOP -> stopMatching(msg.arg1)
        }
    }

    fun stopMatching(session: Int) {
        if (currentSession == -1) {
            return
        }
        // With current session 3, a request for 3 or -1 stops it, while a request for 2 is
        // ignored. That keeps a late stop for an earlier session from ending a newer one.
        val matches = currentSession == session || session == -1
        if (!matches) {
            return
        }
        // The id is cleared before teardown, so a second call returns at the first check.
        currentSession = -1
        val management = managementThread
        if (management != null) {
            Logger.debug("M: Interrupting...")
            management.interrupt()
            Logger.debug("M: Closing server socket...")
            management.closeServerSocket()
            Logger.debug("M: Terminating...")
            management.sendSignal("signal SIGTERM")
            Logger.debug("M: Closing client socket...")
            management.closeClientSocket()
            Logger.debug("M: Finishing...")
        }
        try {
            // The join is bounded at five seconds, and an interrupt while waiting is swallowed so
            // teardown still continues.
            managementThread?.join(TimeUnit.SECONDS.toMillis(5))
        } catch (ignored: InterruptedException) {
        }
        managementThread = null
        val thread = openVpnThread
        if (thread != null) {
            thread.interrupt()
            thread.process?.destroy()
            thread.process = null
        }

        // Wait thread(s) to die.
        try {
            this.openVpnThread?.join(TimeUnit.SECONDS.toMillis(5))
        } catch (ignored: InterruptedException) {
        }
        this.openVpnThread = null

        // Tunnel and service management are stopped only after both threads have been joined or
        // timed out.
        tunnelManager.stopTunnel()
        service.stopManagement()
    }

    companion object {
        const val MSG_START = 0x1
        private const val MSG_STOP = 0x2
    }
}
