/*
 * Collects log messages and fans them out. Each level method wraps the message in a LogRecord and
 * passes it to addRecord, which sends it to every registered listener. While enabled, records are
 * also kept in a list guarded by its own lock. A new listener is first sent a snapshot of that
 * history. Disabling stops recording and replay only.
 */
package p.log

import android.util.Log
import app.listeners.ListenerList

/**
 * Listeners get [LogRecord]s in order, starting from the oldest to the most recent.
 * Re-entrant loggings are allowed.
 */
object Logger {
    private val listeners = ListenerList(LogListener::class.java)
    private val records: MutableList<LogRecord> = mutableListOf()
    /**
     * Volatile so a change made on one thread is seen by loggers on other threads without locking.
     */
    @Volatile
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun addListener(listener: LogListener) {
        if (enabled) {
            // Replay runs on a copy taken under the lock, so a listener that logs during replay
            // does not change the list being iterated.
            val recordCopy = synchronized(records) { return@synchronized records.toTypedArray() }
            for (record in recordCopy) {
                listener.onLogRecord(record)
            }
        }
        listeners.addListener(listener)
    }

    @JvmStatic
    fun removeListener(listener: LogListener) {
        listeners.removeListener(listener)
    }

    @JvmStatic
    fun error(message: String) {
        log(Log.ERROR, message)
    }

    @JvmStatic
    fun warn(message: String) {
        log(Log.WARN, message)
    }

    @JvmStatic
    fun info(message: String) {
        log(Log.INFO, message)
    }

    @JvmStatic
    fun debug(message: String) {
        log(Log.DEBUG, message)
    }

    @JvmStatic
    fun log(level: Int, message: String) {
        addRecord(LogRecord(level, message))
    }

    @JvmStatic
    @JvmOverloads
    fun logThrowable(throwable: Throwable, message: String? = null) {
        val stackTrace = Log.getStackTraceString(throwable)
        // A null or empty message logs just the stack trace, and "Connect" logs "Connect: "
        // followed by the trace.
        log(Log.ERROR, if (message.isNullOrEmpty()) stackTrace else "$message: $stackTrace")
    }

    @JvmStatic
    fun addRecord(record: LogRecord) {
        if (enabled) {
            synchronized(records) { records.add(record) }
        }
        // Listeners get the record even when recording is disabled.
        listeners.forEachListener { it.onLogRecord(record) }
    }
}
