/*
 * Runs and stops a TLS tunnel binary that ships as a native library. startTunnel writes a config
 * into the cache dir and runs the binary with it. stopTunnel kills the process whose pid the
 * binary saved to the cache "pid" file. Both methods lock on the instance, and a start always
 * stops any earlier tunnel first. Failures are logged and never thrown.
 */
package app.tunnel

import android.content.Context
import android.util.Log
import java.io.File

class TunnelManager(private val context: Context) {

    @Synchronized
    fun startTunnel(host: String, port: Int) {
        // Kills any tunnel left from an earlier start, so a new one does not clash on local port
        // TUNNEL_PORT.
        stopTunnel()
        val file = File(context.applicationInfo.nativeLibraryDir, TUNNEL_BINARY)
        val config = File(context.cacheDir, "stunnel.config")
        try {
            context.cacheDir.mkdirs()
            config.writeText(buildConfig(context, host, port))
        } catch (e: Exception) {
            Log.e(LOG_TAG, "write config", e)
            return
        }
        try {
            val cmd = "${file.absolutePath} ${config.absolutePath}"
            val process = Runtime.getRuntime().exec(cmd)
            // waitFor blocks while the lock is held, so a stopTunnel call from another thread
            // waits until this process exits.
            val code = process.waitFor()
            Log.d(LOG_TAG, "$cmd -> $code")

        } catch (e: Exception) {
            Log.e(LOG_TAG, "exec ${file.absolutePath} ${config.absolutePath}", e)
        }
    }

    @Synchronized
    fun stopTunnel() {
        try {
            val pidFile = File(context.cacheDir, "pid")
            if (pidFile.exists()) {
                val pid = pidFile.readText().trim()
                if (pid.isNotEmpty()) {
                    Log.d(LOG_TAG, "killing pid $pid...")
                    val cmd = "kill $pid"
                    val process = Runtime.getRuntime().exec(cmd)
                    val code = process.waitFor()
                    Log.d(LOG_TAG, "$cmd -> $code")
                }
                pidFile.delete()
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "stop", e)
        }
    }

    /**
     * The pid path written here is the file that stopTunnel reads and deletes.
     */
    fun buildConfig(context: Context, host: String, port: Int): String = """
        pid = ${File(context.cacheDir, "pid").absolutePath}
        [openvpn]
        client = yes
        accept = 127.0.0.1:$TUNNEL_PORT
        connect = $host:$port
        """.trimIndent()

}

const val TUNNEL_PORT = 8443
private const val LOG_TAG = "TunnelManager"
private const val TUNNEL_BINARY = "libsecure-tunnel-x.so"
