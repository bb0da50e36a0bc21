/*
 * Runs the management channel for an openvpn process on its own thread. It binds a filesystem
 * local socket, accepts one client, then reads line-based output and routes each line by its
 * prefix. Notification lines go to NotificationDispatcher. PROTECTFD lines protect descriptors
 * that arrived as ancillary data, and sendCommand writes commands back over the same socket. The
 * holding flag, guarded by lock, links hold and onNetworkChange so that a network change after a
 * hold releases it. When reading ends or setup fails, the state becomes disconnected and a stop is
 * scheduled unless the thread was interrupted.
 */
package p.vpn

import android.net.LocalServerSocket
import android.net.LocalSocket
import android.net.LocalSocketAddress
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.system.Os
import p.log.Logger
import app.service.VpnServiceHandler
import app.state.ConnectionState
import app.parser.NotificationDispatcher
import common.util.getFd
import common.util.reportUnsupported
import common.util.sendToManagement
import java.io.FileDescriptor
import java.io.IOException
import net.alrolin.profile.OpenVpnProfile

class ManagementThread(service: VpnService, profile: OpenVpnProfile, val serviceHandler: VpnServiceHandler, val session: Int) :
    Thread(),
    ManagementConnection {
    val tunnelBuilder = TunnelBuilder(service, profile)
    val notificationDispatcher = NotificationDispatcher(profile, this, tunnelBuilder)
    val socketAddress = LocalSocketAddress(ManagementConnection.PATH_PROVIDER.socketPath(service), LocalSocketAddress.Namespace.FILESYSTEM)

    @Volatile
    var clientSocket: LocalSocket? = null

    @Volatile
    var serverSocket: LocalServerSocket? = null
    /**
     * Filled from the ancillary data of each read line until a PROTECTFD line consumes it; the set
     * drops duplicate numbers and keeps arrival order.
     */
    val pendingFileDescriptors: MutableSet<Int> = LinkedHashSet()
    val lock = Any()
    /**
     * Read and written only inside synchronized(lock) in the methods shown.
     */
    var holding = false
    /** Counted down once the socket is bound (or binding failed), so openvpn starts after it. */
    val bound = java.util.concurrent.CountDownLatch(1)

    init {
        priority = MAX_PRIORITY
    }

    /**
     * Shuts down both directions before closing, so a reader blocked on the socket sees end of
     * stream. Each step swallows IOException so the later steps still run, and the cleared field
     * makes sendCommand return false.
     */
    fun closeClientSocket() {
        clientSocket?.let { socket ->
            try {
                socket.shutdownInput()
            } catch (_: IOException) {
            }

            try {
                socket.shutdownOutput()
            } catch (_: IOException) {
            }

            try {
                socket.close()
            } catch (_: IOException) {
            }
        }
        clientSocket = null
    }

    /**
     * Shutting down the listening descriptor for reading (how 0) before closing it wakes a thread
     * blocked in accept on Linux. Errors are ignored and the field is cleared either way.
     */
    fun closeServerSocket() {
        serverSocket?.let { socket ->
            try {
                Os.shutdown(socket.fileDescriptor, 0)
            } catch (_: Exception) {
            }

            try {
                socket.close()
            } catch (_: IOException) {
            }
        }
        serverSocket = null
    }

    // Protects the descriptors received from the management socket; stops at the first failure
    // and always closes and clears the pending set.
    override fun protectFileDescriptors(): Boolean {
        // With nothing received, the service is not called and the result is failure.
        if (pendingFileDescriptors.isEmpty()) {
            return false
        }
        var success = true
        for (fd in pendingFileDescriptors) {
            var protected: Boolean
            try {
                protected = tunnelBuilder.service.protect(fd)
                if (!protected) {
                    Logger.error("Cannot protect a socket from VPN connections")
                }
            } catch (err: Exception) {
                protected = false
                Logger.logThrowable(err, "Cannot protect a socket from VPN connections")
            }
            if (!protected) {
                success = false
                // Later descriptors are not protected. For example, with {40, 41, 42} and 41
                // failing, 42 is never passed to protect, but all three are still closed below.
                break
            }
        }
        // Each received descriptor is this process's copy of an openvpn socket.
        for (fd in pendingFileDescriptors) {
            try {
                // adoptFd takes ownership of the raw number, so close releases it here; otherwise
                // each received socket would stay open in this process.
                ParcelFileDescriptor.adoptFd(fd).close()
            } catch (_: IOException) {
            }
        }
        pendingFileDescriptors.clear()
        return success
    }

    override fun run() {
        var localSocket: LocalSocket? = null
        try {
            // Keeping the socket in localSocket lets finally close it on both success and failure.
            val socket = LocalSocket().also { localSocket = it }
            // A socket file left by an earlier session would make bind fail.
            java.io.File(socketAddress.name).delete()
            socket.bind(socketAddress)
            // finally closes the bound socket and this server socket right after accept, so only
            // one client is ever accepted.
            serverSocket = LocalServerSocket(socket.fileDescriptor)
            bound.countDown()
            clientSocket = checkNotNull(serverSocket).accept()
        } catch (e: IOException) {
            // Releasing the latch on failure keeps a waiter from blocking forever. An interrupt
            // during setup counts as a requested stop and is not logged.
            bound.countDown()
            if (!isInterrupted) {
                Logger.logThrowable(e, "M: Cannot bind management local socket")
            }
            finishManagement()
            return
        } finally {
            localSocket?.run {
                try {
                    close()
                } catch (_: IOException) {
                }
            }
            closeServerSocket()
        }

        // An interrupt that lands as accept returns drops the client before any command is sent.
        if (isInterrupted) {
            closeClientSocket()
            finishManagement()
            return
        }
        sendToManagement(this, "state on")
        // Asks for state notifications and a byte count report every second.
        sendToManagement(this, "bytecount 1")

        try {
            checkNotNull(clientSocket)
                .inputStream
                .bufferedReader()
                .forEachLine { line ->
                    try {
                        // Descriptors are collected before their line is processed, so a PROTECTFD
                        // line finds the descriptors sent with it.
                        checkNotNull(clientSocket).ancillaryFileDescriptors?.forEach { fd -> pendingFileDescriptors.add(getFd(fd)) }
                    } catch (err: Exception) {
                        Logger.logThrowable(err, "Cannot get file descriptors from socket")
                    }
                    processMessage(line)
                }
        } catch (_: IOException) {
        } finally {
            // Runs whether the stream ends, fails or is closed from another thread.
            closeClientSocket()
            finishManagement()
        }
    }

    override fun sendCommand(command: String, fileDescriptor: FileDescriptor?): Boolean {
        return clientSocket?.let { socket ->
            if (fileDescriptor != null) {
                // The descriptor rides with this write only. finally resets it, even on failure,
                // so later commands do not resend it.
                socket.setFileDescriptorsForSend(arrayOf(fileDescriptor))
            }

            try {
                val output = socket.outputStream
                output.write("$command\n".toByteArray())
                output.flush()
            } catch (_: IOException) {
                return false
            } finally {
                if (fileDescriptor != null) {
                    socket.setFileDescriptorsForSend(emptyArray())
                }
            }
            true
        } ?: false
    }

    /**
     * Prefixes are checked in order. For ">LOG:1,I,a:b" the subject is "LOG" and the data is
     * "1,I,a:b", because the split is at the first colon.
     */
    fun processMessage(line: String) {
        when {
            line.startsWith("SUCCESS:") -> {
                Logger.debug("M: $line")
            }
            line.startsWith("ERROR:") -> {
                Logger.error("M: $line")
            }
            line.startsWith("PROTECTFD:") -> {
                protectFileDescriptors()
            }
            line.startsWith(">") -> {
                val payload = line.substring(1)
                val colon = payload.indexOf(':')
                if (colon != -1) {
                    val subject = payload.substring(0, colon)
                    val data = payload.substring(colon + 1)
                    notificationDispatcher.dispatchNotification(subject, data)
                } else {
                    Logger.error("Cannot parse notification: '$line'")
                }
            }
            else -> {
                reportUnsupported("Unsupported management output: '$line'")
            }
        }
    }

    override fun onNetworkChange(sameNetwork: Boolean) {
        synchronized(lock) {
            var command: String? = null
            // A pending hold is released instead of reporting a change. Otherwise sameNetwork
            // yields "network-change samenetwork".
            if (holding) {
                command = "hold release"
                holding = false
            } else {
                command = "network-change"
                if (sameNetwork) {
                    command += " samenetwork"
                }
            }
            sendToManagement(this, command)
        }
    }

    override fun isHolding(): Boolean {
        synchronized(lock) { return holding }
    }

    fun finishManagement() {
        Logger.debug("M: Finish")
        ConnectionState.update(ConnectionState.CUSTOM_DISCONNECTED)
        // An interrupted thread is already being stopped, so no stop is scheduled for this
        // session.
        if (!isInterrupted) {
            serviceHandler.scheduleStop(session)
        }
    }

    override fun hold() {
        synchronized(lock) {
            // Only the first hold sends SIGUSR1; further calls send nothing until onNetworkChange
            // clears the flag.
            if (!holding) {
                holding = true
                sendToManagement(this, "signal SIGUSR1")
            }
        }
    }
}
