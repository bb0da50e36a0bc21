/*
 * Makes the connection screen an Anko component owned by a Presenter; ConnectView wires each of
 * its six callbacks to one control.
 */
package app.connection.server;

import org.jetbrains.anko.AnkoComponent;

public interface ConnectContract extends AnkoComponent<ConnectContract.Presenter> {

    public interface Presenter {
        void onAllServersClick();

        void onConnectClick();

        void onFastestClick();

        void onFavoriteClick();

        void onNavigationClick();

        void onNoAdsClick();
    }
}
