package com.ellevan.secure;

import app.vpn.core.VpnApplication;

public final class ElleVanApplication extends VpnApplication {
}
