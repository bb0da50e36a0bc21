/*
 * Tells a ManagementConnection when the device moves between internet-capable, unrestricted,
 * non-VPN networks. register stores the connection and subscribes this callback through a lazily
 * obtained ConnectivityManager. The system then drives onAvailable and onLost, which compare each
 * network with lastNetwork, the one most recently reported available, and call onNetworkChange or
 * hold on the stored connection.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import p.log.Logger;
import p.vpn.ManagementConnection;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;

/**
 * Reports network changes to a ManagementConnection: after the first network, each new one is
 * reported as a change, and losing the last one puts it on hold.
 */
public final class NetworkMonitor extends ConnectivityManager.NetworkCallback {
    public static final KProperty[] properties;
    /**
     * Kotlin lazy holder: the ConnectivityManager is looked up on the first getValue, which
     * happens in register, and reused afterwards.
     */
    public final Lazy connectivityManager$delegate;
    public final Context context;
    /**
     * Set by the first register call; while it is true, further register calls do nothing,
     * whatever connection they pass.
     */
    public boolean registered;
    public Network lastNetwork;
    public ManagementConnection management;

    public final void register(ManagementConnection management) {
        if (management == null) {
            Intrinsics.throwIllegalArgument("management");
            throw null;
        }
        if (!this.registered) {
            this.registered = true;
            this.management = management;
            // Cleared so that the first onAvailable after registering only records a network and
            // reports no change.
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

            if (connectivityManager != null) {
                // The platform calls onAvailable for matching networks already up at registration,
                // which is what sets the first lastNetwork.
                connectivityManager.registerNetworkCallback(request, this);
            }
        }
    }

    @Override
    public void onAvailable(Network network) {
        if (network == null) {
            Intrinsics.throwIllegalArgument("network");
            throw null;
        }
        Logger.debug("NC: available: " + network + ", last: " + this.lastNetwork);
        if (lastNetwork != null && management != null) {
            // True when the same Network is reported again, since onLost leaves lastNetwork in
            // place. Example: A available records A; B available reports false and records B; B
            // lost calls hold; B available again reports true.
            boolean sameNetwork = Intrinsics.areEqual(this.lastNetwork, network);
            management.onNetworkChange(sameNetwork);
        }

        this.lastNetwork = network;
    }

    @Override
    public void onLost(Network network) {
        if (network == null) {
            Intrinsics.throwIllegalArgument("network");
            throw null;
        }
        Logger.debug("NC: lost: " + network + ", last: " + this.lastNetwork);
        // Only losing the recorded network holds the connection; losing another one, such as an
        // older network after a switch, is only logged.
        if (Intrinsics.areEqual(network, lastNetwork)) {
            if (management != null) {
                management.hold();
            }
        }
    }

    static {
        // Kotlin metadata describing the lazily delegated connectivityManager property.
        PropertyReference1Impl propertyRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NetworkMonitor.class), "connectivityManager", "getConnectivityManager()Landroid/net/ConnectivityManager;");
        Reflection.property1(propertyRef);
        properties = new KProperty[]{propertyRef};
    }

    // Lazily resolves the system ConnectivityManager.
    final class ConnectivityManagerProvider extends Lambda implements Function0 {

        @Override
        public Object invoke() {
            // ContextCompat may return null when the service is unavailable, and register then
            // skips registration.
            return (ConnectivityManager) androidx.core.content.ContextCompat.getSystemService(NetworkMonitor.this.context, ConnectivityManager.class);
        }

        ConnectivityManagerProvider() {
            super(0);
        }
    }

    public NetworkMonitor(Context context) {
        super();
        if (context == null) {
            Intrinsics.throwIllegalArgument("context");
            throw null;
        }

        this.context = context;
        this.connectivityManager$delegate = LazyKt.lazy(new ConnectivityManagerProvider());
    }
}
