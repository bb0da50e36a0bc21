package com.ellevan.secure.shadows;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import com.android.internal.net.VpnConfig;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part for VpnService.Builder.establish() under Robolectric: the system would create a tun
 * interface from the builder's settings; here the settings are kept (lastConfig) and the interface
 * is a file in the service's cache folder, opened as a real descriptor.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {
    /** The settings of the last established interface. */
    public static volatile VpnConfig lastConfig;

    @RealObject
    private VpnService.Builder builder;

    // The String forms parse with Android's InetAddress.parseNumericAddress, which the JVM lacks.
    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) throws UnknownHostException {
        return builder.addAddress(InetAddress.getByName(address), prefixLength);
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) throws UnknownHostException {
        return builder.addRoute(InetAddress.getByName(address), prefixLength);
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) throws UnknownHostException {
        return builder.addDnsServer(InetAddress.getByName(address));
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        VpnConfig config = ReflectionHelpers.getField(builder, "mConfig");
        config.addresses = ReflectionHelpers.getField(builder, "mAddresses");
        config.routes = ReflectionHelpers.getField(builder, "mRoutes");
        lastConfig = config;
        VpnService service = ReflectionHelpers.getField(builder, "this$0");
        return ParcelFileDescriptor.open(new File(service.getCacheDir(), "tun"),
                ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
    }
}
