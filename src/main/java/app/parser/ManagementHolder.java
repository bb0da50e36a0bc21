/*
 * Pairs a management connection with a Handler on the main looper, so work posted through the
 * handler runs on the main thread.
 */
package app.parser;

import android.os.Handler;
import android.os.Looper;

import p.vpn.ManagementConnection;

public final class ManagementHolder {

  public final Handler handler;

  public final ManagementConnection management;

  public ManagementHolder(ManagementConnection management) {
    this.management = management;
    this.handler = new Handler(Looper.getMainLooper());
  }
}
