@file:JvmName("Management")

package common.util

import p.log.Logger
import p.vpn.ManagementConnection
import java.io.FileDescriptor

/** Sends one management command without a descriptor; false when no client is connected. */
fun sendToManagement(management: ManagementConnection, command: String): Boolean =
    management.sendCommand(command, null)

/** Management output the engine does not handle is logged, never thrown. */
fun reportUnsupported(message: String) {
    Logger.warn(message)
}

/** The descriptor number: Android keeps it behind the hidden getInt$(), the JVM in the field fd. */
fun getFd(fileDescriptor: FileDescriptor): Int {
    return try {
        FileDescriptor::class.java.getMethod("getInt\$").invoke(fileDescriptor) as Int
    } catch (e: NoSuchMethodException) {
        val field = FileDescriptor::class.java.getDeclaredField("fd")
        field.isAccessible = true
        field.getInt(fileDescriptor)
    }
}
