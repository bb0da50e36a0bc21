package common.util.extensions

import common.util.sendToManagement
import p.vpn.ManagementPaths

/** Sends a whole signal command, such as "signal SIGTERM", to the management client. */
fun ManagementPaths.sendSignal(command: String): Boolean = sendToManagement(this, command)
