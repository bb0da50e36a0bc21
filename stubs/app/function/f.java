package app.function;

import kotlin.reflect.KProperty;

/**
 * Stands in for kotlin.reflect.KProperty under a shrunk name (array element type of delegated properties).
 */
public interface f<V> extends KProperty<V> {
}
