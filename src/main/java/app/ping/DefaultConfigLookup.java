package app.ping;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The connection presets the settings screen offers. The chosen one is saved under the "proto"
 * preference by its key (protocol); without a saved choice the remote-config default applies
 * (DefaultConfigResolver).
 */
public enum DefaultConfigLookup {
    UDP("udp", 1, "UDP", "udp", 1194, EnumSet.of(VpnOptions.VpnOption.GENERAL)),
    TCP("tcp", 2, "TCP", "tcp", 443, EnumSet.of(VpnOptions.VpnOption.GENERAL)),
    XOR("xor", 3, "XOR", "udp", 1194, EnumSet.of(VpnOptions.VpnOption.GENERAL, VpnOptions.VpnOption.XOR)),
    STUNNEL("stunnel", 4, "Stunnel", "tcp", 443, EnumSet.of(VpnOptions.VpnOption.STUNNEL));

    public static final Companion Companion = new Companion();
    /** Each preset by its key. */
    public static final Map<String, DefaultConfigLookup> byKey = new LinkedHashMap<>();

    static {
        for (DefaultConfigLookup lookup : values()) {
            byKey.put(lookup.protocol, lookup);
        }
    }

    /** The key saved under "proto". */
    public final String protocol;
    /** The id of the preset's radio button. */
    public final int id;
    public final CharSequence label;
    /** The transport written into the remote line. */
    public final String transport;
    public final int port;
    public final Set<VpnOptions.VpnOption> options;

    DefaultConfigLookup(String protocol, int id, CharSequence label, String transport, int port,
            Set<VpnOptions.VpnOption> options) {
        this.protocol = protocol;
        this.id = id;
        this.label = label;
        this.transport = transport;
        this.port = port;
        this.options = options;
    }

    public final boolean isAvailable() {
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The saved preset, or the remote-config default when none (or an unknown one) is saved. */
        public final DefaultConfigLookup fromContext(Context context) {
            String saved = PreferenceManager.getDefaultSharedPreferences(context).getString("proto", null);
            DefaultConfigLookup lookup = saved != null ? byKey.get(saved) : null;
            return lookup != null ? lookup : (DefaultConfigLookup) DefaultConfigResolver.INSTANCE.invoke();
        }
    }
}
