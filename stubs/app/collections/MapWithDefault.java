package app.collections;

import java.util.Map;

/**
 * Stands in for kotlin.collections.MapWithDefault, which kotlin-stdlib declares package-private, so no code here can
 * name it: getOrImplicitDefault(key) is its member. The app makes no map with a default, so no map is one of these.
 */
public interface MapWithDefault<K, V> extends Map<K, V> {
    V getOrImplicitDefault(K key);
}
