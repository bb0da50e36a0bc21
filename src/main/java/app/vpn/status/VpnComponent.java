package app.vpn.status;

import s.a.a.e;

/**
 * Screen contract for the VPN view; Listener declares no callbacks, so any listener satisfies it.
 */
public interface VpnComponent extends e<VpnComponent.Listener> {
    interface Listener {
    }
}
