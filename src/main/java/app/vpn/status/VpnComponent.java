/*
 * Anko view component owned by the empty VpnComponent.Listener type.
 */
package app.vpn.status;

import org.jetbrains.anko.AnkoComponent;

public interface VpnComponent extends AnkoComponent<VpnComponent.Listener> {
    interface Listener {
    }
}
