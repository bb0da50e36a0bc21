package d.a.a.a.dialog;

import android.view.View;

import com.mopub.mobileads.MoPubView;

/**
 * Loads the dialog's banner once it is first laid out, then stops listening; BannerErrorListener
 * reloads it after a failure.
 */
public final class BannerLayoutChangeListener implements View.OnLayoutChangeListener {
    public final MoPubView view;

    public BannerLayoutChangeListener(MoPubView view) {
        this.view = view;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        view.loadAd();
    }
}
