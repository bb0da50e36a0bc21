/*
 * Singleton that pings servers and keeps the latest time per host. startPinging launches
 * PingAllTask, which starts one PingHostTask per server; each of those calls pingHost, writes
 * pingResults under lock and broadcasts the value, while getPingResult and getFastestHost read the
 * same map under the same lock.
 */
package app.ping;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.database.server.Server;
import com.stealthcopter.networktools.ping.PingNative;
import com.stealthcopter.networktools.ping.PingResult;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.AnkoLogger;
import org.jetbrains.anko.AsyncKt;

/**
 * Pings VPN servers in the background, keeps each server's ping time
 * and broadcasts every result locally.
 */
public final class PingManager implements AnkoLogger {
 public static final PingManager INSTANCE = new PingManager();
 /**
  * Keyed by host, so servers that share a host overwrite each other; insertion order decides ties
  * in getFastestHost.
  */
 public static final Map<String, Integer> pingResults = new LinkedHashMap<>();
 /**
  * Guards every access to pingResults, which worker threads write concurrently.
  */
 public static final Object lock = new Object();

 private PingManager() {
 }

 public final Integer getPingResult(String host) {
  if (host != null) {
   Integer ping;
   synchronized(lock) {
    ping = pingResults.get(host);
   }
   return ping;
  } else {
   Intrinsics.throwIllegalArgument("host");
   throw null;
  }
 }

 public final int pingHost(Server server) {
  try {
   // A host that cannot be resolved throws UnknownHostException, an IOException, which the outer
   // catch turns into Integer.MAX_VALUE.
   InetAddress address = InetAddress.getByName(server.getHost());
   PingResult ping;
   try {
        // Native ping with a 500 ms timeout; on any failure other than interruption, the code
        // falls back to InetAddress.isReachable with the same timeout.
        ping = PingNative.ping(address, 500);
   } catch (InterruptedException e) {
    ping = new PingResult(address);
    ping.isReachable = false;
    ping.error = "Interrupted";
   } catch (Exception e) {
    Log.v("AndroidNetworkTools", "Native ping failed, using java");
    ping = new PingResult(address);

    try {
     long start = System.nanoTime();
     boolean success = address.isReachable(500);
     // Converts nanoseconds to milliseconds: 23,400,000 ns gives 23.4 ms, which is rounded below
     // to 23.
     ping.timeTaken = (float)(System.nanoTime() - start) / 1000000.0F;
     ping.isReachable = success;
     if (!success) {
      ping.error = "Timed Out";
     }
    } catch (IOException e2) {
     ping.isReachable = false;
     ping.error = "IOException: " + e2.getMessage();
    }
   }

   // Integer.MAX_VALUE marks unreachable, so such hosts lose every comparison in getFastestHost.
   int pingResult = Integer.MAX_VALUE;
   if (ping.isReachable) {
    float timeTaken = ping.timeTaken;
    if (Float.isNaN(timeTaken)) {
     throw new IllegalArgumentException("Cannot round NaN value.");
    }
    pingResult = Math.round(timeTaken);
   }

   return pingResult;
  } catch (IOException e) {
   return Integer.MAX_VALUE;
  }
 }

 public final void startPinging(Context context) {
  if (context != null) {
   Context applicationContext = context.getApplicationContext();
   AsyncKt.doAsync(this, null, new PingAllTask(applicationContext));
  } else {
   Intrinsics.throwIllegalArgument("context");
   throw null;
  }
 }

 /**
  * Linear scan for the smallest stored ping, returning null when there are no results. The strict
  * comparison keeps the earliest-inserted host on ties, so when every host is unreachable the
  * first one is still returned.
  */
 public final String getFastestHost() {
  String host;
  synchronized(lock) {
   Iterator<Map.Entry<String, Integer>> iterator = pingResults.entrySet().iterator();
   host = null;
   Map.Entry<String, Integer> fastest;
   if (!iterator.hasNext()) {
    fastest = null;
   } else {
    fastest = iterator.next();
    if (iterator.hasNext()) {
     int fastestPing = fastest.getValue().intValue();
     do {
      Map.Entry<String, Integer> next = iterator.next();
      int nextPing = next.getValue().intValue();
      if (fastestPing > nextPing) {
       fastest = next;
       fastestPing = nextPing;
      }
     } while (iterator.hasNext());
    }
   }
   if (fastest != null) {
    host = fastest.getKey();
   }
  }
  return host;
 }

 public final void broadcastResult(Context context, Server server, int ping) {
  // Receivers read the extras "id", the server id, and "ping", milliseconds or Integer.MAX_VALUE.
  Intent intent = (new Intent("com.ellevan.secure.PING_ACTION")).putExtra("id", server.getId()).putExtra("ping", ping);
  Intrinsics.checkExpressionValueIsNotNull(intent, "Intent(ACTION)\n         \u2026utExtra(EXTRA_PING, ping)");
  // A local broadcast stays within this app's process.
  androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
 }
}
