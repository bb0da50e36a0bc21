package app.ping;

/**
 * Simple container class for the default ad listener.
 */
public final class AdListenerHolder {
 public static final o.z.f[] $$delegatedProperties;
 public static final kotlin.Lazy defaultListenerDelegate;

 static {
  o.z.f[] properties = new o.z.f[1];
  o.w.c.m_2 listenerProperty = new o.w.c.m_2(o.w.c.r_2.a.a(AdListenerHolder.class, "app_ellevanRelease"),
          "DEFAULT_INTERSTITIAL_AD_LISTENER",
          "getDEFAULT_INTERSTITIAL_AD_LISTENER()Lcom/ellevan/secure/util/InterstitialAdListener;");
  o.w.c.r_2.a.a(listenerProperty);
  properties[0] = listenerProperty;
  $$delegatedProperties = properties;
  // The shared listener comes from AdListenerFactory through this delegate.
  defaultListenerDelegate = m.d.c.e.a(kotlin.LazyThreadSafetyMode.NONE, AdListenerFactory.INSTANCE);
 }

 /**
  * Every caller gets the value of the same static delegate, cast to InterstitialReloadListener.
  */
 public static final InterstitialReloadListener getDefaultInterstitialAdListener() {
  return (InterstitialReloadListener) defaultListenerDelegate.getValue();
 }
}
