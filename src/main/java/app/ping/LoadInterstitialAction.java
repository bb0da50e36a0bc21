package app.ping;

import com.mopub.mobileads.MoPubInterstitial;
import kotlin.jvm.functions.Function0;

/**
 * Function that calls load() on the interstitial held in h; d, e and f name that target method.
 */
public final class LoadInterstitialAction extends o.w.c.h_2 implements Function0 {
 @Override
 public Object invoke() {
  ((MoPubInterstitial) this.h).load();
  return kotlin.Unit.INSTANCE;
 }

 public LoadInterstitialAction(MoPubInterstitial interstitial) {
  super(0, interstitial);
 }

 @Override
 public final String d() {
  return "load";
 }

 @Override
 public final kotlin.reflect.KDeclarationContainer e() {
  return o.w.c.r_2.a(MoPubInterstitial.class);
 }

 @Override
 public final String f() {
  return "load()V";
 }
 }
