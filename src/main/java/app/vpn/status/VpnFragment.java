/*
 * Shows the VPN screen and swaps its child fragment as the connection changes. While the fragment
 * is started, a lazily built ConnectionStatusWatcher is registered with ConnectionState and
 * forwards each connected flag to handleConnectionState. That method puts ConnectedFragment or
 * ConnectionFragment into the R.id.container frame built by VpnView. When the swap replaces an
 * existing screen, the matching full-screen interstitial is shown if it has loaded. Both
 * interstitials are created in onCreate only when the subscription state is enabled, and they are
 * destroyed in onDestroy.
 */
package app.vpn.status;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ellevan.secure.BuildConfig;
import app.ping.AdListenerHolder;
import app.ping.InterstitialReloadListener;
import app.state.ConnectionState;
import app.subscription.SubscriptionState;
import app.ui.banner.ConnectedFragment;
import app.ui.connection.ConnectionFragment;
import app.ui.host.ToolbarHostFragment;

import com.mopub.mobileads.MoPubInterstitial;
import com.ellevan.secure.R;

import com.ellevan.secure.util.Utils;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.anko.AnkoLogger;
import kotlin.LazyKt;
import org.jetbrains.anko.AnkoContext;

public final class VpnFragment extends ToolbarHostFragment implements AnkoLogger, VpnComponent.Listener {
    /**
     * Kotlin property metadata for the delegated connectionStatusWatcher, filled once in the
     * static block below.
     */
    public static final KProperty[] $$delegatedProperties;
    /**
     * Both ads stay null when onCreate skips creating them, and showAd then does nothing.
     */
    public MoPubInterstitial afterConnectAd;
    public MoPubInterstitial disconnectAd;
    /**
     * Built on first access with no locking (LazyThreadSafetyMode.NONE); onStart and onStop reach
     * it from the main thread. The watcher runs on the immediate main dispatcher and hands each
     * Boolean to onConnectionChanged.
     */
    public final Lazy connectionStatusWatcher$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> new ConnectionStatusWatcher(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain().getImmediate()), connected -> {
                boolean isConnected = (Boolean) connected;
                onConnectionChanged(this, isConnected);
                return Unit.INSTANCE;
            }));
    public HashMap viewCache;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VpnFragment.class), "connectionStatusWatcher",
                "getConnectionStatusWatcher()Lcom/ellevan/secure/ui/vpn/ConnectionStatusWatcher;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SubscriptionState.INSTANCE.isEnabled()) {
            String adUnitId = BuildConfig.AFTER_CONNECT_FULL_SCREEN;
            this.afterConnectAd = createInterstitial(adUnitId);
            adUnitId = BuildConfig.DISCONNECT_FULL_SCREEN;
            this.disconnectAd = createInterstitial(adUnitId);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ConnectionState.Companion companion = ConnectionState.Companion;
        Lazy watcher = this.connectionStatusWatcher$delegate;
        // The same lazily built watcher is added here and removed in onStop, so the two calls always
        // refer to one instance.
        companion.addListener((ConnectionStatusWatcher) watcher.getValue());
    }

    @Override
    public void onStop() {
        super.onStop();
        ConnectionState.Companion companion = ConnectionState.Companion;
        Lazy watcher = this.connectionStatusWatcher$delegate;
        // With the listener removed here, no swap or ad is attempted while the fragment is
        // stopped.
        companion.removeListener((ConnectionStatusWatcher) watcher.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VpnView vpnView = new VpnView();
        AnkoContext.Companion viewFactory = AnkoContext.Companion;
        Context ctx = requireContext();
        // Passing false keeps Anko from setting the view as the activity's content; the fragment
        // returns it as its own view, and its container frame then hosts the child fragments.
        return vpnView.createView(viewFactory.create(ctx, this, false));
    }

    public final MoPubInterstitial createInterstitial(String adUnitId) {
        // The interstitial is bound to the host activity; requireActivity throws if there is none.
        MoPubInterstitial interstitial = new MoPubInterstitial(requireActivity(), adUnitId);
        Lazy listenerDelegate = AdListenerHolder.defaultListenerDelegate;
        // Every interstitial shares the one listener held by AdListenerHolder's lazy delegate.
        interstitial.setInterstitialAdListener((InterstitialReloadListener) listenerDelegate.getValue());
        // Loading starts at once, so isReady can be true by the time showAd checks it.
        interstitial.load();
        return interstitial;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MoPubInterstitial ad = this.afterConnectAd;
        if (ad != null) {
            ad.destroy();
        }
        this.afterConnectAd = null;
        ad = this.disconnectAd;
        if (ad != null) {
            ad.destroy();
        }
        this.disconnectAd = null;
    }

    /**
     * Static bridge the watcher callback uses to reach this fragment's handleConnectionState.
     */
    public static final void onConnectionChanged(VpnFragment fragment, boolean connected) {
        fragment.handleConnectionState(connected);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final boolean showFragment(Fragment fragment) {
        // When isAdded() is false nothing is changed and false is returned, so the caller shows no ad
        // either.
        if (!isAdded()) {
            return false;
        }
        FragmentManager manager = getChildFragmentManager();
        Utils.executePending(manager);
        // current is the child fragment now in the container, or null on the first swap.
        Fragment current = getChildFragmentManager().findFragmentById(R.id.container);
        // Keeps the current screen when it already shows this kind of fragment.
        if (current != null && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(current.getClass()),
                Reflection.getOrCreateKotlinClass(fragment.getClass()))) {
            return false;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
        // Returns true only when an existing screen was replaced. For example, the first callback
        // with connected true finds the container empty, commits ConnectedFragment and returns
        // false, so no after-connect ad is shown. A later false finds ConnectedFragment, replaces
        // it with ConnectionFragment and returns true, so the disconnect ad may show.
        return current != null;
    }

    /**
     * A null ad, as when onCreate skipped ad creation, is ignored.
     */
    public final void showAd(MoPubInterstitial moPubInterstitial) {
        if (moPubInterstitial != null) {
            MoPubInterstitial readyAd = null;
            // The ad is shown only when isVisible() holds, the subscription is usable and loading has
            // finished; in every other case nothing happens.
            if (isVisible() && SubscriptionState.INSTANCE.isUsable() && moPubInterstitial.isReady()) {
                readyAd = moPubInterstitial;
            }
            if (readyAd != null) {
                readyAd.show();
            }
        }
    }

    public final void refreshWatcher() {
        // Only closes the inherited menu; no watcher is touched here.
        closeMenu();
    }

    /**
     * true selects ConnectedFragment with its ad, false selects ConnectionFragment with its
     * ad. The ad follows only when showFragment reports a change.
     */
    public final void handleConnectionState(boolean connected) {
        MoPubInterstitial ad;
        if (connected) {
            if (!showFragment(new ConnectedFragment())) {
                return;
            }
            ad = this.afterConnectAd;
        } else {
            if (!showFragment(new ConnectionFragment())) {
                return;
            }
            ad = this.disconnectAd;
        }
        showAd(ad);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the view hierarchy goes away; the null check skips this when
        // no map was set.
        clearViewCache();
    }
}
