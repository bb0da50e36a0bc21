/*
 * Collects tunnel settings in config while requests arrive, then turns them into an Android VPN
 * interface. RequestHandler fills config through addRoute, addIpv6Address and direct field access;
 * establish then copies the collected DNS servers, routes, addresses, search domains and MTU into
 * a VpnService.Builder. Afterwards establish moves config into previousConfig and starts a fresh
 * empty config, so each tunnel begins from nothing and the last one stays available for comparison
 * with the next. An invalid DNS server, route or address is logged and skipped on its own rather
 * than stopping the build.
 */
package p.vpn;

import android.app.PendingIntent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.system.OsConstants;

import java.io.FileDescriptor;
import java.util.List;

import net.alrolin.profile.OpenVpnProfile;

import common.ext.util.ManagementUtils;
import kotlin.text.StringsKt;
import p.log.Logger;

public final class TunnelBuilder {

  public final VpnService service;

  public final OpenVpnProfile profile;

  public VpnConfig config;

  public VpnConfig previousConfig;

  public TunnelBuilder(VpnService service, OpenVpnProfile profile) {
    this.service = service;
    this.profile = profile;
    // A mask of 31 sets all five default bits, so both configs start with empty sets and MTU 0.
    this.config = new VpnConfig(null, null, null, null, 0, 31);
    this.previousConfig = new VpnConfig(null, null, null, null, 0, 31);
  }

  public final FileDescriptor establish() {
    Logger.info("Creating VPN interface...");
    // Builder is an inner class of VpnService, so it is created through the service instance.
    VpnService.Builder builder = service.new Builder();
    builder.setSession(profile.sessionName);
    // Allowing both families lets traffic of a family that has no address in the tunnel pass
    // outside it instead of being blocked.
    builder.allowFamily(OsConstants.AF_INET);
    builder.allowFamily(OsConstants.AF_INET6);

    PendingIntent pendingIntent = profile.configureIntent;
    if (pendingIntent != null) {
      builder.setConfigureIntent(pendingIntent);
    }
    // Any non-null excludeSelf keeps this app's own traffic out of the tunnel.
    if (profile.excludeSelf != null) {
      try {
        builder.addDisallowedApplication(service.getApplicationInfo().packageName);
      } catch (android.content.pm.PackageManager.NameNotFoundException e) {
        Logger.logThrowable(e);
      }
    }

    for (String dnsServer : config.dnsServers) {
      try {
        builder.addDnsServer(dnsServer);
      } catch (IllegalArgumentException e) {
        Logger.logThrowable(e, "DNS server address '" + dnsServer + "' is invalid");
      }
    }

    for (VpnConfig.VpnAddress route : config.routes) {
      try {
        builder.addRoute(route.address, route.prefixLength);
      } catch (IllegalArgumentException e) {
        Logger.logThrowable(e);
      }
    }

    for (VpnConfig.VpnAddress address : config.addresses) {
      try {
        builder.addAddress(address.address, address.prefixLength);
      } catch (IllegalArgumentException e) {
        Logger.logThrowable(e);
      }
    }

    for (String searchDomain : config.searchDomains) {
      builder.addSearchDomain(searchDomain);
    }

    int mtu = config.mtu;
    // An MTU of 0 means no IFCONFIG or IFCONFIG6 request set one, so setMtu is skipped and an
    // error is logged.
    if (mtu > 0) {
      builder.setMtu(mtu);
    } else {
      Logger.error("Bad mtu: " + config.mtu);
    }
    // The swap happens before the builder's establish is tried, so the collected settings are
    // consumed even if the interface then fails to open.
    previousConfig = config;
    config = new VpnConfig(null, null, null, null, 0, 31);

    ParcelFileDescriptor parcel;
    try {
      parcel = builder.establish();
      if (parcel != null) {
        return parcel.getFileDescriptor();
      } else {
        Logger.warn("Application is not prepared or is revoked");
        // A null return here makes RequestHandler answer OPENTUN with cancel.
        return null;
      }
    } catch (RuntimeException e) {
      Logger.logThrowable(e);
      return null;
    }
  }

  /**
   * Adds a route and turns the netmask into a prefix length. Example:
   * mask 0xFFFFFF00, inverted 0x000000FF, has 24 leading zeros, so the prefix is 24. Returns false
   * when the netmask does not parse.
   */
  public final boolean addRoute(String address, String netmask) {
    Integer netmaskBits = ManagementUtils.parseIpv4(netmask);
    Integer prefix = null;
    if (netmaskBits != null) {
      prefix = Integer.numberOfLeadingZeros(~netmaskBits.intValue());
    }
    if (prefix != null) {
      config.routes.add(new VpnConfig.VpnAddress(address, prefix));
      return true;
    }
    return false;
  }

  public final boolean addIpv6Address(String localIpV6, int mtu) {
    if (!StringsKt.contains((CharSequence) localIpV6, (CharSequence) "/", false)) {
      return false;
    }
    // For example, "fd00::2/64" gives the address "fd00::2" and prefix 64; a non-numeric prefix
    // throws NumberFormatException.
    List<String> parts = StringsKt.split(localIpV6, new String[]{"/"}, false, 0);
    String address = parts.get(0);
    int prefixLength = Integer.parseInt(parts.get(1));
    config.addresses.add(new VpnConfig.VpnAddress(address, prefixLength));
    // The second parameter overwrites config.mtu, replacing any value set by IFCONFIG.
    config.mtu = mtu;

    return true;
  }
}
