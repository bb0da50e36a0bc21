/*
 * Assembles OpenVPN configuration text from a server, the saved VpnOptions and stored keys, then
 * packs it with the credentials and a launch intent into an OpenVpnProfile. createProfile first
 * picks the remote line, either a local stunnel endpoint or the server itself. It then appends the
 * optional XOR, TLS_AUTH and TLS_CRYPT pieces in that order, using buildRemoteConfig,
 * stunnelRemote and wrapInline as string helpers.
 */
package app.ping;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.database.server.Server;
import app.tunnel.TunnelManagerKt;
import org.jetbrains.anko.AnkoLogger;
import app.strings.StringDecoder;
import app.util.AccountUtils;

import kotlin.text.StringsKt;

import net.alrolin.profile.OpenVpnProfile;
import net.alrolin.profile.OpenVpnRemote;

/**
 * Singleton that turns a server and the stored VPN options into an OpenVPN profile.
 */
public final class VpnProfileFactory implements AnkoLogger {
    public static final VpnProfileFactory instance;

    static {
        StringDecoder.decodeString(35);
        StringDecoder.decodeString(36);
        StringDecoder.decodeString(37);
        StringDecoder.decodeString(38);
        StringDecoder.decodeString(39);
        instance = new VpnProfileFactory();
    }

    public final OpenVpnProfile createProfile(Context context, Server server) {
        OpenVpnRemote remote = null;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        VpnOptions options = VpnOptions.Companion.load(context);
        String config;
        // STUNNEL takes precedence: when both it and GENERAL are set, the config points at a fixed
        // host on TUNNEL_PORT, and the server appears only as the profile's remote.
        if (options.options.contains(VpnOptions.VpnOption.STUNNEL)) {
            config = stunnelRemote(StringDecoder.decodeString(22), TunnelManagerKt.TUNNEL_PORT);
        } else {
            if (!options.options.contains(VpnOptions.VpnOption.GENERAL)) {
                // With neither STUNNEL nor GENERAL set, no profile is built and a RuntimeException
                // is thrown.
                throw new RuntimeException(StringDecoder.decodeString(6));
            }
            config = buildRemoteConfig(server.getHost(), options.getPort(), options.protocol)
                    + StringDecoder.decodeString(18) + StringDecoder.decodeString(19);
        }
        if (options.options.contains(VpnOptions.VpnOption.XOR)) {
            String xorKey = AccountUtils.getStringPreference$default(preferences, StringDecoder.decodeString(7), null, 2);
            config = new StringBuilder(config).append(StringDecoder.decodeString(28)).append(xorKey)
                    .append(StringDecoder.decodeString(29)).toString();
        }
        if (options.options.contains(VpnOptions.VpnOption.TLS_AUTH)) {
            config = new StringBuilder(config).append(wrapInline(StringDecoder.decodeString(8),
                    AccountUtils.getStringPreference$default(preferences, StringDecoder.decodeString(9), null, 2)))
                    .toString();
        }
        String profileConfig = options.options.contains(VpnOptions.VpnOption.TLS_CRYPT)
                ? new StringBuilder(config).append(wrapInline(StringDecoder.decodeString(10),
                AccountUtils.getStringPreference$default(preferences, StringDecoder.decodeString(11), null, 2)))
                .toString() : config;
        // Stunnel profiles also carry the server itself as the remote endpoint.
        OpenVpnRemote profileRemote = options.options.contains(VpnOptions.VpnOption.STUNNEL)
                ? new OpenVpnRemote(server.getHost(), options.getPort()) : remote;
        // The PendingIntent reopens the app's launch activity and is created immutable, since
        // newer Android versions require a mutability flag.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        String name = server.getName();
        SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(context);
        // The username and password are read with explicit fallbacks, unlike the key lookups
        // above.
        String username = AccountUtils.getStringPreference(preferences1, StringDecoder.decodeString(13), StringDecoder.decodeString(14));
        SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(context);
        String password = AccountUtils.getStringPreference(preferences2, StringDecoder.decodeString(16), StringDecoder.decodeString(17));
        return new OpenVpnProfile(name, username, password, profileConfig, profileRemote, contentIntent);
    }

    public final String stunnelRemote(String host, int port) {
        // The stunnel line uses its own fixed protocol string rather than options.protocol, and it
        // gets an extra fixed suffix.
        return buildRemoteConfig(host, port, StringDecoder.decodeString(20)) + StringDecoder.decodeString(21);
    }

    public final String buildRemoteConfig(String host, int port, String protocol) {
        // The line is plain concatenation: the protocol sits between two fixed pieces, and host
        // and port are joined by one space, so host h and port 443 give "h 443", followed by three
        // fixed pieces.
        return StringDecoder.decodeString(23) + protocol + StringDecoder.decodeString(24) + host + " " + port
                + StringDecoder.decodeString(25) + StringDecoder.decodeString(26) + StringDecoder.decodeString(27);
    }

    public final String wrapInline(String tag, String data) {
        StringBuilder builder = new StringBuilder().append(StringDecoder.decodeString(30)).append(tag)
                .append(StringDecoder.decodeString(31));
        // Leading and trailing whitespace of data is trimmed, so the content starts and ends right
        // at the markers; the tag name is written both before and after it.
        return builder.append(StringsKt.trim((CharSequence) data).toString()).append(StringDecoder.decodeString(33))
                .append(tag).append(StringDecoder.decodeString(34)).toString();
    }
}
