/*
 * Chooses a DefaultConfigLookup from the remote config string "default_config": a value that is a
 * key of byKey selects that entry, while an empty or unknown value keeps the "xor" entry.
 */
package app.ping;

import kotlin.jvm.internal.Intrinsics;

import app.collections.MapWithDefault;
import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Picks the lookup named by the "default_config" remote config value, falling back to "xor".
 */
public final class DefaultConfigResolver extends Lambda implements Function0 {
 public static final DefaultConfigResolver INSTANCE = new DefaultConfigResolver();

 @Override
 public Object invoke() {
  String defaultConfigEnv = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("default_config");
  Intrinsics.checkExpressionValueIsNotNull(defaultConfigEnv, "FirebaseRemoteConfig.get\u2026tString(\"default_config\")");
  Map<String, DefaultConfigLookup> lookups = DefaultConfigLookup.byKey;
  if (lookups == null) {
   Intrinsics.throwIllegalArgument("$this$getValue");
   throw null;
  }
  Object xor;
  // The "xor" entry must exist: if byKey lacks that key and is not a MapWithDefault, this throws
  // NoSuchElementException before the remote value is used.
  if (lookups instanceof MapWithDefault) {
   xor = ((MapWithDefault) lookups).getOrImplicitDefault("xor");
  } else {
   xor = lookups.get("xor");
   if (xor == null && !lookups.containsKey("xor")) {
    throw new NoSuchElementException("Key xor is missing in the map.");
   }
  }
  DefaultConfigLookup lookup = (DefaultConfigLookup) xor;
  // True for any non-empty string; the hash test only lets most strings skip the equals call.
  if (defaultConfigEnv.hashCode() != 0 || !defaultConfigEnv.equals("")) {
   Object configured = DefaultConfigLookup.byKey.get(defaultConfigEnv);
   // Example: the value "abc" with no byKey entry gives null, so the "xor" lookup stays.
   lookup = (DefaultConfigLookup) (configured == null ? lookup : configured);
  }
  return lookup;
 }

 public DefaultConfigResolver() {
  super(0);
 }
 }
