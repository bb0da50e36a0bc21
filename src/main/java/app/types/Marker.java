/*
 * Empty root interface that ExtendedMarker extends.
 */
package app.types;

public interface Marker { }
