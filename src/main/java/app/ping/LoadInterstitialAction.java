package app.ping;

import com.mopub.mobileads.MoPubInterstitial;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

/**
 * Function that calls load() on the interstitial held in receiver; getName, getOwner and getSignature name that
 * target method.
 */
public final class LoadInterstitialAction extends FunctionReference implements Function0 {
 @Override
 public Object invoke() {
  ((MoPubInterstitial) this.receiver).load();
  return kotlin.Unit.INSTANCE;
 }

 public LoadInterstitialAction(MoPubInterstitial interstitial) {
  super(0, interstitial);
 }

 @Override
 public final String getName() {
  return "load";
 }

 @Override
 public final kotlin.reflect.KDeclarationContainer getOwner() {
  return Reflection.getOrCreateKotlinClass(MoPubInterstitial.class);
 }

 @Override
 public final String getSignature() {
  return "load()V";
 }
 }
