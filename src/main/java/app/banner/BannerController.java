package app.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.ellevan.secure.BuildConfig;
import com.mopub.mobileads.MoPubView;

import kotlin.jvm.functions.Function0;

/**
 * Shows a MoPub banner at the top of a screen's banner_container (the connect and connected
 * screens keep room for it) while SubscriptionState.usable holds true, and removes it otherwise.
 */
public final class BannerController implements Observer<Boolean> {
    public final ViewGroup container;
    public final int anchorId;
    public final Function0 showAction = new ShowAction(this);
    public MoPubView banner;

    /**
     * anchorId is the toolbar the banner sits below.
     */
    public BannerController(ViewGroup container, int anchorId) {
        this.container = container;
        this.anchorId = anchorId;
    }

    @Override
    public void onChanged(Boolean usable) {
        if (Boolean.TRUE.equals(usable)) {
            showAction.invoke();
        } else {
            destroy();
        }
    }

    public static void show(BannerController controller) {
        controller.show();
    }

    private void show() {
        if (this.banner != null) {
            return;
        }
        Context context = this.container.getContext();
        MoPubView view = new MoPubView(context);
        view.setAdUnitId(BuildConfig.bannerAdUnitId);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (50 * context.getResources().getDisplayMetrics().density));
        // With alignWithParent a GONE toolbar (tablets) puts the banner at the top.
        params.addRule(RelativeLayout.BELOW, this.anchorId);
        params.alignWithParent = true;
        this.container.addView(view, params);
        view.loadAd();
        this.banner = view;
    }

    public void destroy() {
        MoPubView view = this.banner;
        if (view != null) {
            view.destroy();
            this.container.removeView(view);
            this.banner = null;
        }
    }
}
