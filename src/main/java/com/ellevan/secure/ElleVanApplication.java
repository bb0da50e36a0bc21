/*
 * Application class that takes all its behaviour from VpnApplication, with nothing added here.
 */
package com.ellevan.secure;

import app.core.VpnApplication;

public final class ElleVanApplication extends VpnApplication {
}
