package com.stealthcopter.networktools.ping;

import java.net.InetAddress;

/**
 * Stand-in for AndroidNetworkTools' ping result (com.stealthcopter.networktools, not served): the
 * address pinged, whether it answered, what went wrong and how long it took.
 */
public class PingResult {
    public final InetAddress ia;
    /** Whether the address answered. */
    public boolean isReachable;
    /** What went wrong, or null. */
    public String error = null;
    /** The time taken, in milliseconds. */
    public float timeTaken;

    public PingResult(InetAddress ia) {
        this.ia = ia;
    }
}
