package app.ping;

import android.content.Context;

import java.util.Set;

/**
 * The connection options of the chosen preset, as VpnProfileFactory builds a profile from them.
 */
public final class VpnOptions {
    public static final Companion Companion = new Companion();

    public final Set<VpnOption> options;
    /** The transport of the remote line, "udp" or "tcp". */
    public final String protocol;
    public final int port;

    public VpnOptions(Set<VpnOption> options, String protocol, int port) {
        this.options = options;
        this.protocol = protocol;
        this.port = port;
    }

    public final int getPort() {
        return port;
    }

    public enum VpnOption {
        STUNNEL, GENERAL, XOR, TLS_AUTH, TLS_CRYPT
    }

    public static final class Companion {
        private Companion() {
        }

        public final VpnOptions load(Context context) {
            DefaultConfigLookup lookup = DefaultConfigLookup.Companion.fromContext(context);
            return new VpnOptions(lookup.options, lookup.transport, lookup.port);
        }
    }
}
