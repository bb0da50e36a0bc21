/*
 * Empty marker interface that extends Marker.
 */
package app.types;

public interface ExtendedMarker extends Marker { }
