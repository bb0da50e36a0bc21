package common.util.extensions

import common.util.sendToManagement
import p.vpn.ManagementConnection

/** Sends a whole signal command, such as "signal SIGTERM", to the management client. */
fun ManagementConnection.sendSignal(command: String): Boolean = sendToManagement(this, command)
