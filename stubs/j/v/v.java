package j.v;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;

import com.ellevan.secure.util.Utils;

/**
 * Stands in for the app's screen tests and AndroidNetworkTools' native ping, which the shrunk build merged
 * into one class with other statics (those calls now name their own classes). Each member hands on.
 */
public final class v {

    /** Tablet layout (isTabletUserInterface). */
    public static boolean g(Context context) {
        return Utils.isTabletUserInterface(context);
    }

    /** Large layout (isLargeUserInterface). */
    public static boolean d(Context context) {
        return Utils.isLargeUserInterface(context);
    }

    public static boolean c(Context context) {
        return Utils.isLandscape(context);
    }

    public static boolean h(Context context) {
        return Utils.isWideUserInterface(context);
    }

    /** AndroidNetworkTools' ping, through its stand-in. */
    public static d.i.a.b.a a(InetAddress address, int timeoutMillis) throws IOException, InterruptedException {
        return d.i.a.b.a.ping(address, timeoutMillis);
    }
}
