/*
 * Receives the current state on addListener, then each change.
 */
package app.state;

public interface StateListener {
     void onStateChanged(ConnectionState state);
}
