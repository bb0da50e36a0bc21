package app.banner;

import android.content.Context;
import org.jetbrains.anko.AnkoComponent;

public interface BannerListener extends AnkoComponent<BannerListener.Callbacks> {

    /**
     * Host-side callbacks. Only canShow takes an argument, a Context.
     */
    public interface Callbacks {
        boolean canShow(Context context);

        void onClose();

        void onLoaded();

        void onOpen();
    }
}
