package o.r;

import java.util.Map;

/**
 * Stands in for kotlin.collections.MapWithDefault (package-private in kotlin-stdlib, so no code here can name it):
 * a(key) is getOrImplicitDefault. The app makes no map with a default, so no map is one of these.
 */
public interface n_2<K, V> extends Map<K, V> {
    V a(K key);
}
