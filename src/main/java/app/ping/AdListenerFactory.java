/*
 * Lazy initializer that builds a new InterstitialReloadListener on each invoke; INSTANCE is the
 * shared function object.
 */
package app.ping;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AdListenerFactory extends Lambda implements Function0 {
 public static final AdListenerFactory INSTANCE = new AdListenerFactory();

 @Override
 public Object invoke() {
  final InterstitialReloadListener listener = new InterstitialReloadListener();
  return listener;
 }

 public AdListenerFactory() {
  super(0);
 }
 }
