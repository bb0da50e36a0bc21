/*
 * Empty marker interface that extends ExtendedMarker and so also Marker.
 */
package app.types;

public interface FinalMarker extends ExtendedMarker { }
