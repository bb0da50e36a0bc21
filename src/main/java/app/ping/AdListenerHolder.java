/*
 * Holds one lazily created InterstitialReloadListener shared as the default interstitial listener;
 * the first getter call runs AdListenerFactory, and later calls return that same object.
 */
package app.ping;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;

/**
 * Simple container class for the default ad listener.
 */
public final class AdListenerHolder {
 public static final KProperty[] $$delegatedProperties;
 public static final kotlin.Lazy defaultListenerDelegate;

 static {
  // Property reference kept for reflection on the delegated property; the getter below does not
  // read it.
  KProperty[] properties = new KProperty[1];
  MutablePropertyReference0Impl listenerProperty = new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinPackage(AdListenerHolder.class, "app_ellevanRelease"),
          "DEFAULT_INTERSTITIAL_AD_LISTENER",
          "getDEFAULT_INTERSTITIAL_AD_LISTENER()Lcom/ellevan/secure/util/InterstitialAdListener;");
  Reflection.mutableProperty0(listenerProperty);
  properties[0] = listenerProperty;
  $$delegatedProperties = properties;
  // NONE mode has no locking, so the first getter call should come from a single thread;
  // concurrent first calls can each build a separate listener.
  defaultListenerDelegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, AdListenerFactory.INSTANCE);
 }

 public static final InterstitialReloadListener getDefaultInterstitialAdListener() {
  return (InterstitialReloadListener) defaultListenerDelegate.getValue();
 }
}
