package d.i.a.b;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Stand-in for AndroidNetworkTools' ping result (com.stealthcopter.networktools.ping.PingResult, not
 * served), under the short name the app uses, with its ping: ping(address, timeout) measures for real
 * whether the address answers within the timeout (InetAddress.isReachable) and how long that took.
 */
public class a {
    public final InetAddress a;
    /** Whether the address answered. */
    public boolean b;
    /** What went wrong, or null. */
    public String c;
    /** The time taken, in milliseconds. */
    public float d_4;

    public a(InetAddress address) {
        this.a = address;
    }

    /**
     * Pings address, waiting at most timeoutMillis. Throws IOException when the reachability test
     * fails, and InterruptedException when the thread is interrupted.
     */
    public static a ping(InetAddress address, int timeoutMillis) throws IOException, InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        a result = new a(address);
        long start = System.nanoTime();
        result.b = address.isReachable(timeoutMillis);
        result.d_4 = (float) (System.nanoTime() - start) / 1000000.0F;
        if (!result.b) {
            result.c = "Timed Out";
        }
        return result;
    }
}
