/*
 * Answers PASSWORD notifications. The exact auth request is answered with the profile's username
 * and then its password, each quoted through ManagementUtils and sent as its own command. Text
 * starting with "Verification Failed" is logged and sets the connection state to
 * CUSTOM_AUTH_FAILED, and any other text is only logged.
 */
package app.parser;

import net.alrolin.profile.OpenVpnProfile;

import kotlin.jvm.internal.Intrinsics;
import common.ext.util.ManagementUtils;
import kotlin.text.StringsKt;
import p.log.Logger;
import p.vpn.ManagementConnection;
import app.state.ConnectionState;

public final class PasswordHandler {

  public final OpenVpnProfile profile;

  public final ManagementConnection management;

  public PasswordHandler(OpenVpnProfile profile,
                         ManagementConnection management) {
    this.profile = profile;
    this.management = management;
  }

  public final void handlePasswordRequest(String text) {
    if (Intrinsics.areEqual((Object) text, (Object) "Need 'Auth' username/password")) {
      String usernameCommand = "username 'Auth' " + ManagementUtils.quote(profile.username);
      management.sendCommand(usernameCommand, null);
      String passwordCommand = "password 'Auth' " + ManagementUtils.quote(profile.password);
      management.sendCommand(passwordCommand, null);
    } else if (StringsKt.startsWith(text, "Verification Failed", false)) {
      Logger.error(text);
      ConnectionState.Companion.setState(ConnectionState.CUSTOM_AUTH_FAILED);
    } else {
      Logger.error(text);
    }
  }
}
