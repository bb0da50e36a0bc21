/*
 * Keeps a MoPub interstitial loaded: after a dismissal it loads the next ad at once, and after a
 * failed load it posts a retry to the main thread ten seconds later. The main-thread Handler comes
 * from MainHandlerProvider, is created on the first failure and is reused for later retries.
 */
package app.ping;

import android.os.Handler;

import com.mopub.mobileads.DefaultInterstitialAdListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.LazyKt;
import org.jetbrains.anko.AnkoLogger;

/**
 * MoPub listener that reloads an interstitial ad when it is dismissed,
 * and ten seconds after it fails to load.
 */
public class InterstitialReloadListener extends DefaultInterstitialAdListener implements AnkoLogger {
    public static final KProperty[] $$delegatedProperties;
    /**
     * Kotlin's default lazy mode synchronizes creation, so each listener builds at most one
     * Handler.
     */
    public final kotlin.Lazy mainHandler = LazyKt.lazy(MainHandlerProvider.INSTANCE);

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl mainHandlerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InterstitialReloadListener.class), "mainHandler",
                "getMainHandler()Landroid/os/Handler;");
        Reflection.property1(mainHandlerProperty);
        properties[0] = mainHandlerProperty;
        $$delegatedProperties = properties;
    }

    /**
     * The retry delay is 10 seconds, 10000 ms. Each failure schedules its own retry, so a load
     * that keeps failing is retried every ten seconds with no limit.
     */
    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        if (interstitial == null) {
            Intrinsics.throwIllegalArgument("interstitial");
            throw null;
        }
        if (errorCode == null) {
            Intrinsics.throwIllegalArgument("errorCode");
            throw null;
        }
        ((Handler) mainHandler.getValue()).postDelayed(new FunctionRunnable(new LoadInterstitialAction(interstitial)), TimeUnit
                .SECONDS.toMillis(10L));
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        if (interstitial == null) {
            Intrinsics.throwIllegalArgument("interstitial");
            throw null;
        }
        // Loads right away so that a new ad is being fetched while the previous one is no longer
        // shown.
        interstitial.load();
    }
}
