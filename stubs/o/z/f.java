package o.z;

import kotlin.reflect.KProperty;

/**
 * Stands in for kotlin.reflect.KProperty under its shrunk name (array element type of delegated properties).
 */
public interface f<V> extends KProperty<V> {
}
