package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import p.log.Logger;
import p.vpn.ManagementConnection;
import m.d.c.e;
import kotlin.Lazy;
import collections.arrays.i_2;
import collections.arrays.j_2;
import collections.arrays.o_2;
import collections.arrays.r_2;
import app.function.f;

/**
 * Reports network changes to a ManagementConnection: after the first network, each new one is
 * reported as a change, and losing the last one puts it on hold.
 */
public final class NetworkMonitor extends ConnectivityManager.NetworkCallback {
    public static final f[] properties;
    public final Lazy connectivityManager$delegate;
    public final Context context;
    public boolean registered;
    public Network lastNetwork;
    public ManagementConnection management;

    public final void register(ManagementConnection management) {
        if (management == null) {
            i_2.a("management");
            throw null;
        }
        // A second call is ignored, so the first listener stays and the callback is never
        // registered twice.
        if (!this.registered) {
            this.registered = true;
            this.management = management;
            // Cleared so the first network seen after registering is only recorded and does not
            // trigger onNetworkChange.
            this.lastNetwork = null;

            // Internet-capable, unrestricted, non-VPN networks only
            NetworkRequest request =
                    (new NetworkRequest.Builder())
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                            .build();

            Lazy lazy = this.connectivityManager$delegate;
            ConnectivityManager connectivityManager = (ConnectivityManager) lazy.getValue();

            // If the system service cannot be resolved, registered still becomes true and no
            // callbacks will ever arrive.
            if (connectivityManager != null) {
                connectivityManager.registerNetworkCallback(request, this);
            }
        }
    }

    @Override
    public void onAvailable(Network network) {
        if (network == null) {
            i_2.a("network");
            throw null;
        }
        Logger.debug("NC: available: " + network + ", last: " + this.lastNetwork);
        // No notification until a previous network is known, so the first onAvailable only records
        // the network.
        if (lastNetwork != null && management != null) {
            boolean sameNetwork = i_2.a(this.lastNetwork, network);
            management.onNetworkChange(sameNetwork);
        }

        // Updated after notifying so the check above always sees the network from the previous
        // call.
        this.lastNetwork = network;
    }

    @Override
    public void onLost(Network network) {
        if (network == null) {
            i_2.a("network");
            throw null;
        }
        Logger.debug("NC: lost: " + network + ", last: " + this.lastNetwork);
        // Only the loss of the last recorded network puts the listener on hold. lastNetwork is
        // kept, so the next onAvailable still has a previous network to report against.
        if (i_2.a(network, lastNetwork)) {
            if (management != null) {
                management.hold();
            }
        }
    }

    static {
        o_2 propertyRef = new o_2(r_2.a(NetworkMonitor.class), "connectivityManager", "getConnectivityManager()Landroid/net/ConnectivityManager;");
        r_2.a.a(propertyRef);
        properties = new f[]{propertyRef};
    }

    // Lazily resolves the system ConnectivityManager.
    final class ConnectivityManagerProvider extends j_2 implements o.w.b.a {

        @Override
        public Object invoke() {
            return (ConnectivityManager) androidx.core.content.ContextCompat.getSystemService(NetworkMonitor.this.context, ConnectivityManager.class);
        }

        ConnectivityManagerProvider() {
            super(0);
        }
    }

    public NetworkMonitor(Context context) {
        super();
        if (context == null) {
            i_2.a("context");
            throw null;
        }

        this.context = context;
        this.connectivityManager$delegate = e.a(new ConnectivityManagerProvider());
    }
}
