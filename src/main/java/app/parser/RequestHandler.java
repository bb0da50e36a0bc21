/*
 * Answers NEED-OK requests from openvpn. The request type is the text between the first two single
 * quotes, and the arguments are whatever follows "MSG:". Address, route, DNS and domain requests
 * add entries to tunnelBuilder.config, and OPENTUN later calls establish, which turns that config
 * into the VPN interface and sends back its descriptor. Each branch replies with one needok line,
 * ok or cancel, except PERSIST_TUN_ACTION, which replies with an action name.
 */
package app.parser;

import android.system.Os;

import java.io.FileDescriptor;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import common.ext.util.ManagementUtils;
import kotlin.text.StringsKt;
import p.log.Logger;
import p.vpn.ManagementConnection;
import p.vpn.PersistTunAction;
import p.vpn.TunnelBuilder;
import p.vpn.VpnConfig;

public final class RequestHandler {

  public final ManagementConnection management;

  public final TunnelBuilder tunnelBuilder;

  public RequestHandler(
      ManagementConnection management,
      TunnelBuilder tunnelBuilder) {
    this.management = management;
    this.tunnelBuilder = tunnelBuilder;
  }

  public final void handleRequest(String text) {
    // If the text has no quote, start becomes 0 and end becomes -1, and the same happens when
    // there is no closing quote, so the substring call below throws
    // StringIndexOutOfBoundsException.
    int start = StringsKt.indexOf(text, '\'', 0, false) + 1;
    int end = StringsKt.indexOf(text, '\'', start, false);
    // This is empty when "MSG:" is absent, and splitting an empty string gives one empty element,
    // so any get(1) on it throws.
    String requestMessage = StringsKt.substringAfter(text, "MSG:", "");
    String requestType = text.substring(start, end);
    boolean handled;
    if (Intrinsics.areEqual((Object) requestType, (Object) "PROTECTFD")) {
      handled = management.protectFileDescriptors();
    } else if (Intrinsics.areEqual((Object) requestType, (Object) "IFCONFIG")) {
      List<String> args = StringsKt.split(
          requestMessage, new String[]{" "}, false, 0);
      String localAddress = args.get(0);
      String remoteOrNetmask = args.get(1);
      // The four arguments are taken by position, so fewer than four throw
      // IndexOutOfBoundsException before any reply is sent.
      int mtu = Integer.parseInt(args.get(2));
      String topology = args.get(3);
      boolean ret = false;
      // The MTU is stored even when the second argument fails to parse and the reply ends up as
      // cancel.
      tunnelBuilder.config.mtu = mtu;
      Integer netmask = ManagementUtils.parseIpv4(remoteOrNetmask);
      if (netmask != null) {
        int prefixLength = Integer.numberOfLeadingZeros(~netmask);
        // Not a contiguous netmask (a peer address): take the prefix from the topology
        if (Integer.numberOfTrailingZeros(netmask) + prefixLength != 32) {
          prefixLength = Intrinsics.areEqual((Object) topology, (Object) "net30") ? 30 : 24;
        }
        tunnelBuilder.config.addresses.add(
            new VpnConfig.VpnAddress(localAddress, prefixLength));
        ret = true;
      }
      sendResponse(requestType, ret);
      return;
    } else if (Intrinsics.areEqual((Object) requestType, (Object) "IFCONFIG6")) {
      List<String> args = StringsKt.split(
          requestMessage, new String[]{" "}, false, 0);
      // The second argument reaches config.mtu through addIpv6Address, and the reply is cancel
      // when the first argument has no "/".
      boolean ret = tunnelBuilder.addIpv6Address(args.get(0), Integer.parseInt(args.get(1)));
      sendResponse(requestType, ret);
      return;
    } else if (Intrinsics.areEqual((Object) requestType, (Object) "ROUTE")) {
      List<String> args = StringsKt.split(
          requestMessage, new String[]{" "}, false, 0);
      // The reply is cancel when the netmask does not parse.
      boolean added = tunnelBuilder.addRoute(args.get(0), args.get(1));
      sendResponse(requestType, added);
      return;
    } else if (Intrinsics.areEqual((Object) requestType, (Object) "ROUTE6")) {
      List<String> args =
          StringsKt.split(requestMessage, new String[]{" "}, false, 0);
      if (args.isEmpty()) {
        throw new NoSuchElementException("List is empty.");
      }
      // For example, "2001:db8::/64" splits into the address "2001:db8::" and prefix 64; without a
      // slash, get(1) throws.
      List<String> addressAndPrefix =
          StringsKt.split(
              (CharSequence) args.get(0), new String[]{"/"}, false, 0);
      String address = addressAndPrefix.get(0);
      int prefixLength = Integer.parseInt(addressAndPrefix.get(1));
      tunnelBuilder.config.routes.add(new VpnConfig.VpnAddress(address, prefixLength));
      sendResponse(requestType, true);
      return;
    } else if (Intrinsics.areEqual((Object) requestType, (Object) "DNSSERVER")
        || Intrinsics.areEqual((Object) requestType, (Object) "DNS6SERVER")) {
      // The message is stored as given, and the set ignores repeats; establish later logs and
      // skips any server the builder rejects.
      tunnelBuilder.config.dnsServers.add(requestMessage);
      handled = true;
    } else if (Intrinsics.areEqual((Object) requestType, (Object) "DNSDOMAIN")) {
      tunnelBuilder.config.searchDomains.add(requestMessage);
      handled = true;
    } else if (Intrinsics.areEqual((Object) requestType, (Object) "PERSIST_TUN_ACTION")) {
      // VpnConfig.equals compares the config being built with the one the last establish consumed,
      // and any difference asks openvpn to open the new tunnel before closing the old one.
      boolean reopenTunnel = !Intrinsics.areEqual(tunnelBuilder.config, tunnelBuilder.previousConfig);
      PersistTunAction result =
          reopenTunnel ? PersistTunAction.OPEN_BEFORE_CLOSE : PersistTunAction.NO_ACTION;
      // The reply is sent directly here because it carries an action name rather than ok or
      // cancel.
      management.sendCommand(
          "needok 'PERSIST_TUN_ACTION' " + result, null);
      return;
    } else if (Intrinsics.areEqual((Object) requestType, (Object) "OPENTUN")) {
      // Besides building the interface, establish moves config into previousConfig and starts an
      // empty config for the next round.
      FileDescriptor fd = tunnelBuilder.establish();
      if (fd == null) {
        management.sendCommand("needok 'OPENTUN' cancel", null);
        return;
      }
      // The local descriptor is closed after the send attempt whether or not the send succeeds,
      // and an error from closing is ignored.
      try {
        management
            .sendCommand("needok 'OPENTUN' ok", fd);
      } catch (Exception e) {
        Logger.logThrowable(e);
      } finally {
        try {
          Os.close(fd);
        } catch (Exception e) {
        }
      }
      return;
    } else {
      // Unknown types are reported and refused, so openvpn does not wait for a reply.
      ManagementUtils.reportUnsupported("Unsupported request '" + requestType + "'");
      handled = false;
    }

    sendResponse(requestType, handled);
  }

  /**
   * This produces, for example, "needok 'ROUTE' cancel" when success is false.
   */
  public final void sendResponse(String request, boolean success) {
    String result = success ? "ok" : "cancel";
    management.sendCommand("needok '" + request + "' " + result, null);
  }
}
