/*
 * The counters show the latest byte count minus a baseline, so Reset only moves the baseline and
 * leaves the source counts alone. Counts arrive only while the fragment is started, because it
 * registers as a ByteCount listener in onStart and removes itself in onStop. Each count is posted
 * to the UI thread before latest and the text views change. The banner controller exists only
 * between onViewCreated and onDestroyView, and only when canShowBanner holds.
 */
package app.ui.banner;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import app.banner.BannerController;
import app.banner.ConnectedContract;
import app.banner.ConnectedView;
import app.bytecount.ByteCount;
import app.bytecount.ByteCountListener;
import app.subscription.SubscriptionState;
import app.ui.host.ToolbarHostFragment;

import com.ellevan.secure.R;

import d.a.a.a.dialog.DisconnectDialog;
import org.jetbrains.anko.AnkoContext;

/**
 * The connected screen, shown in VpnFragment's container while the VPN is connected. It presents
 * ConnectedView and fills its received/sent counters from the OpenVPN byte counts; Reset starts
 * the counters again from zero and Stop opens the DisconnectDialog.
 */
public final class ConnectedFragment extends ToolbarHostFragment implements ConnectedContract.Presenter, ByteCountListener {
    /**
     * Set in onCreateView; showCounts returns early until it exists.
     */
    public ConnectedView banner;
    public BannerController bannerController;
    /**
     * The counts at the last Reset; the counters show what came after.
     */
    public ByteCount baseline = new ByteCount(0L, 0L);
    /**
     * The last count received; Reset copies it into baseline.
     */
    public ByteCount latest = new ByteCount(0L, 0L);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.banner = new ConnectedView();
        return this.banner.createView(AnkoContext.Companion.create(requireContext(), this, false));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.reset).setOnClickListener(v -> {
            // Both fields now hold the same ByteCount, so both counters read 0 until a newer count
            // arrives.
            this.baseline = this.latest;
            showCounts();
        });
        // The layout keeps top room for the banner in the same case (canShowBanner).
        if (canShowBanner(requireContext())) {
            this.bannerController = new BannerController((ViewGroup) view, R.id.app_bar);
            // Observed with the view's lifecycle, so the observation ends with the view.
            SubscriptionState.usable.observe(getViewLifecycleOwner(), this.bannerController);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Counts sent while the fragment is stopped are missed; the counters catch up with the
        // next count after onStart.
        ByteCount.Companion.addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ByteCount.Companion.removeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when canShowBanner was false, or after an earlier destroy.
        if (this.bannerController != null) {
            this.bannerController.destroy();
            this.bannerController = null;
        }
    }

    @Override
    public void onByteCountChanged(ByteCount byteCount) {
        View view = getView();
        // After onDestroyView there is no view to post to, so the count is dropped.
        if (byteCount == null || view == null) {
            return;
        }
        view.post(() -> {
            this.latest = byteCount;
            showCounts();
        });
    }

    public void showCounts() {
        Context context = getContext();
        if (context == null || this.banner == null) {
            return;
        }
        // Example: latest rx 15,000 and baseline rx 5,000 show 10,000 bytes in short units. If a
        // count falls below the baseline, the difference would be negative, so it is clamped to 0.
        long received = Math.max(0L, this.latest.getRxBytes() - this.baseline.getRxBytes());
        long sent = Math.max(0L, this.latest.getTxBytes() - this.baseline.getTxBytes());
        this.banner.incomingView.setText(Formatter.formatShortFileSize(context, received));
        this.banner.outgoingView.setText(Formatter.formatShortFileSize(context, sent));
    }

    @Override
    public boolean canShowBanner(Context context) {
        // The context argument is unused; only the subscription state decides.
        return SubscriptionState.INSTANCE.isEnabled();
    }

    @Override
    public void onNavigationClick() {
        openMenu();
    }

    /**
     * Stop asks first; the dialog's Disconnect stops the VPN.
     */
    @Override
    public void onStopClick() {
        new DisconnectDialog().show(getParentFragmentManager(), "disconnect");
    }

    @Override
    public void onNoAdsClick() {
        NavHostFragment.findNavController(this).navigate(R.id.prices);
    }
}
