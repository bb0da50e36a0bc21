/*
 * Routes management notifications by type to the object built for that type: state lines, byte
 * counts, password requests and NEED-OK requests each go to their own handler, and HOLD is handled
 * inline. The constructor builds every handler from one profile, connection and tunnel builder, so
 * they all talk over the same connection. A HOLD either releases at once or schedules the release
 * on the main thread after the delay given in its text. FATAL text is logged, INFO is dropped, and
 * any other type is reported as unsupported.
 */
package app.parser;

import java.util.concurrent.TimeUnit;

import net.alrolin.profile.OpenVpnProfile;

import common.ext.util.ManagementUtils;
import kotlin.text.StringsKt;
import p.log.Logger;
import p.vpn.ManagementConnection;
import p.vpn.TunnelBuilder;

public final class NotificationDispatcher {

  public final ManagementHolder holder;

  public final StateLineParser stateParser;

  public final RequestHandler requestHandler;

  public final PasswordHandler passwordHandler;

  public final ByteCountHandler byteCountHandler;

  public NotificationDispatcher(
      OpenVpnProfile profile,
      ManagementConnection management,
      TunnelBuilder tunnelBuilder) {
    this.holder = new ManagementHolder(management);
    this.stateParser = new StateLineParser();
    this.requestHandler = new RequestHandler(management, tunnelBuilder);
    this.passwordHandler = new PasswordHandler(profile, management);
    this.byteCountHandler = new ByteCountHandler();
  }

  public final void dispatchNotification(String type, String text) {
    switch (type) {
      case "STATE":
        this.stateParser.parseState(text);
        break;
      case "BYTECOUNT":
        this.byteCountHandler.onByteCount(text);
        break;
      case "HOLD":
        {
          ManagementHolder holder = this.holder;
          // If the connection already reports holding, nothing is released or scheduled and the
          // hold stays in place.
          if (holder.management.isHolding()) return;

          int colon = StringsKt.indexOf(text, ':', 0, false);
          // The text after the first colon is read as seconds, e.g. "x:10" gives 10 000 ms; with
          // no colon the delay is 0, and a non-numeric tail makes Long.parseLong throw
          // NumberFormatException.
          String seconds =
              colon == -1
                  ? "0"
                  : text.substring(colon + 1, text.length());

          long parsedHoldSec = Long.parseLong(seconds);
          long delayMs = TimeUnit.SECONDS.toMillis(parsedHoldSec);
          // A zero or negative delay releases immediately on the calling thread instead of posting
          // a task.
          if (delayMs > 0L) {
            holder.handler.postDelayed(new HoldReleaseTask(holder), delayMs);
          } else {
            holder.management.sendCommand("hold release", null);
          }
          break;
        }
      case "PASSWORD":
        this.passwordHandler.handlePasswordRequest(text);
        break;
      case "FATAL":
        Logger.error(text);
        break;
      case "NEED-OK":
        this.requestHandler.handleRequest(text);
        break;
      case "INFO":
        // INFO notifications are ignored
        break;
      default:
        ManagementUtils.reportUnsupported("Unsupported notification '" + type + " " + text + "'");
        break;
    }
  }
}
