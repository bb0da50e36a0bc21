/*
 * Empty marker interface that Provider extends, with no members.
 */
package app.function;

public interface Listener { }
