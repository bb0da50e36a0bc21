/*
 * Empty class without fields or methods.
 */
package app.range;

public class DefaultMarker {}
