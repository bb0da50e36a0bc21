/*
 * Holds the settings gathered for one tunnel: route and address sets, DNS server and search domain
 * sets, and a mutable MTU. The constructor uses a defaults mask; the no-argument form and
 * TunnelBuilder pass 31, which gives four empty LinkedHashSets and MTU 0. The sets keep insertion
 * order, which establish follows when feeding the builder, and they drop duplicates using the
 * value equality of String and VpnAddress. equals and hashCode cover all five fields, and
 * PERSIST_TUN_ACTION relies on that to decide whether the tunnel changed.
 */
package p.vpn;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class VpnConfig {

  public final Set<VpnAddress> routes;
  public final Set<VpnAddress> addresses;

  public final Set<String> dnsServers;

  public final Set<String> searchDomains;

  public int mtu;

  // Each set bit of defaultsMask replaces the matching parameter with its default value
  public VpnConfig(
      Set<VpnAddress> routes,
      Set<VpnAddress> addresses,
      Set<String> dnsServers,
      Set<String> searchDomains,
      int mtu,
      int defaultsMask) {
    // The bits are 1 routes, 2 addresses, 4 DNS servers, 8 search domains and 16 MTU; 31 =
    // 1+2+4+8+16 resets all five, while 3 would keep the given DNS set, domain set and MTU.
    if ((defaultsMask & 1) != 0) {
      routes = new LinkedHashSet<>();
    }
    if ((defaultsMask & 2) != 0) {
      addresses = new LinkedHashSet<>();
    }
    if ((defaultsMask & 4) != 0) {
      dnsServers = new LinkedHashSet<>();
    }
    if ((defaultsMask & 8) != 0) {
      searchDomains = new LinkedHashSet<>();
    }
    if ((defaultsMask & 0x10) != 0) {
      mtu = 0;
    }
    // With a bit clear, the passed value is kept as given, including null; the set references are
    // final but their contents are filled in place by callers.
    this.routes = routes;
    this.addresses = addresses;
    this.dnsServers = dnsServers;
    this.searchDomains = searchDomains;
    this.mtu = mtu;
  }

  public VpnConfig() {
    this(null, null, null, null, 0, 31);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof VpnConfig)) return false;

    VpnConfig that = (VpnConfig) o;
    // Set equality ignores order, so two configs holding the same entries in different insertion
    // order are equal.
    return Intrinsics.areEqual(routes, that.routes)
        && Intrinsics.areEqual(addresses, that.addresses)
        && Intrinsics.areEqual(dnsServers, that.dnsServers)
        && Intrinsics.areEqual(searchDomains, that.searchDomains)
        && mtu == that.mtu;
  }

  @Override
  public int hashCode() {
    Set<VpnAddress> set = routes;
    // Null fields contribute 0, and the running result is multiplied by 31 after each of the first
    // four fields.
    int result = (set != null ? set.hashCode() : 0) * 31;
    set = addresses;
    result = (result + (set != null ? set.hashCode() : 0)) * 31;
    Set<String> sSet = dnsServers;
    result = (result + (sSet != null ? sSet.hashCode() : 0)) * 31;
    sSet = searchDomains;
    result = (result + (sSet != null ? sSet.hashCode() : 0)) * 31;
    result = result + Integer.hashCode(mtu);
    return result;
  }

  @Override
  public String toString() {
    return "Config(routes="
        + routes
        + ", addresses="
        + addresses
        + ", dnsServers="
        + dnsServers
        + ", searchDomains="
        + searchDomains
        + ", mtu="
        + mtu
        + ")";
  }

  /**
   * An address string plus a prefix length; equality compares the text exactly, so "fd00::1" and
   * "fd00:0::1" count as different entries.
   */
  public static final class VpnAddress {

    public final String address;

    public final int prefixLength;

    public VpnAddress(String address, int prefixLength) {
      this.address = address;
      this.prefixLength = prefixLength;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof VpnAddress)) return false;

      VpnAddress that = (VpnAddress) o;
      return Intrinsics.areEqual((Object) address, (Object) that.address)
          && prefixLength == that.prefixLength;
    }

    @Override
    public int hashCode() {
      int result = address != null ? address.hashCode() : 0;
      result = result * 31 + Integer.hashCode(prefixLength);
      return result;
    }

    @Override
    public String toString() {
      return "Address(address=" + address + ", prefixLength=" + prefixLength + ")";
    }
  }
}
