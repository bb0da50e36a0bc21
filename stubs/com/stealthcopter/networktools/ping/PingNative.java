package com.stealthcopter.networktools.ping;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Stand-in for AndroidNetworkTools' native ping (com.stealthcopter.networktools, not served). The
 * library runs the system's ping program; here ping(host, timeOutMillis) measures for real whether
 * the address answers within the timeout (InetAddress.isReachable) and how long that took.
 */
public class PingNative {

    private PingNative() {
    }

    /**
     * Pings host, waiting at most timeOutMillis. Throws IOException when the reachability test
     * fails, and InterruptedException when the thread is interrupted.
     */
    public static PingResult ping(InetAddress host, int timeOutMillis) throws IOException, InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        PingResult pingResult = new PingResult(host);
        long startTime = System.nanoTime();
        pingResult.isReachable = host.isReachable(timeOutMillis);
        pingResult.timeTaken = (float) (System.nanoTime() - startTime) / 1000000.0F;
        if (!pingResult.isReachable) {
            pingResult.error = "Timed Out";
        }
        return pingResult;
    }
}
