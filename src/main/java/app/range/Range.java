/*
 * Empty generic interface over a type comparable to itself or to a supertype.
 */
package app.range;

public interface Range<T extends Comparable<? super T>> { }
