package app.serverlist

import app.database.server.Server
import app.ping.PingManager

/**
 * Orders servers by their last ping, fastest first; servers without a result (or with a failed
 * ping, stored as Int.MAX_VALUE) come last, in name order.
 */
class PingComparator : Comparator<Server> {
    override fun compare(first: Server, second: Server): Int {
        val firstPing = PingManager.INSTANCE.getPingResult(first.host) ?: Int.MAX_VALUE
        val secondPing = PingManager.INSTANCE.getPingResult(second.host) ?: Int.MAX_VALUE
        return if (firstPing != secondPing) firstPing.compareTo(secondPing) else first.name.compareTo(second.name)
    }
}
