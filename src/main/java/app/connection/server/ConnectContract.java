package app.connection.server;

public interface ConnectContract extends s.a.a.e<ConnectContract.Presenter> {

    /**
     * One handler per clickable control that ConnectView builds. onNoAdsClick fires only when that
     * button exists.
     */
    public interface Presenter {
        void onAllServersClick();

        void onConnectClick();

        void onFastestClick();

        void onFavoriteClick();

        void onNavigationClick();

        void onNoAdsClick();
    }
}
