package app.banner;

import android.content.Context;
import org.jetbrains.anko.AnkoComponent;

public interface ConnectedContract extends AnkoComponent<ConnectedContract.Presenter> {

    /**
     * Host-side callbacks: one per clickable control that ConnectedView builds (the menu icon, the
     * no-ads button, Stop), and whether the screen shows a banner ad, for which the layout keeps
     * top room.
     */
    public interface Presenter {
        boolean canShowBanner(Context context);

        void onNavigationClick();

        void onNoAdsClick();

        void onStopClick();
    }
}
