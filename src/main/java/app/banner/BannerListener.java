package app.banner;

import android.content.Context;

public interface BannerListener extends s.a.a.e<BannerListener.Callbacks> {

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
