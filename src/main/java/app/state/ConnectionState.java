/*
 * Lists the connection states and keeps the current one, shared across the process, with its
 * listeners. Callers set it by name through setStateByName, which looks the name up in
 * stateByName, or directly through setState. A real change is logged, stored and posted to
 * VpnHandler as a StateNotifier, which later passes that state to every listener; new listeners
 * first get the current state directly.
 */
package app.state;

import java.util.LinkedHashMap;
import java.util.Map;

import app.listeners.ListenerList;
import p.log.Logger;
import app.service.VpnHandler;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public enum ConnectionState {
    CONNECTING,
    WAIT,
    AUTH,
    GET_CONFIG,
    ASSIGN_IP,
    ADD_ROUTES,
    CONNECTED,
    RECONNECTING,
    EXITING,
    RESOLVE,
    TCP_CONNECT,
    CUSTOM_AUTH_FAILED,
    CUSTOM_PREPARING,
    CUSTOM_DISCONNECTED;

    public static final Companion Companion = new Companion(null);
    /**
     * Maps each constant's exact name() to the constant, so lookups are case-sensitive and must
     * match the enum spelling.
     */
    public static final Map<String, ConnectionState> stateByName;
    public static final ListenerList<StateListener> listeners;
    public volatile static ConnectionState current;

    static {
        ConnectionState[] states = ConnectionState.values();
        int capacity = MapsKt.mapCapacity(states.length);
        // Capacity comes from mapCapacity for the constant count, never below 16.
        int size = capacity < 16 ? 16 : capacity;

        Map<String, ConnectionState> byName = new LinkedHashMap<>(size);

        for (ConnectionState state : states) {
            byName.put(state.name(), state);
        }

        stateByName = byName;
        listeners = new ListenerList<>(StateListener.class);

        // Starts as CUSTOM_DISCONNECTED, so a listener added before any update first sees that
        // state.
        current = CUSTOM_DISCONNECTED;
    }

    public final boolean isConnected() {
        return this == CONNECTED;
    }

    /**
     * Returns whether the connection is still in progress, i.e. neither connected,
     * disconnected, exiting nor failed authentication.
     */
    public final boolean isRunning() {
        // Example: RECONNECTING, WAIT and RESOLVE all count as running.
        return this != CONNECTED && this != CUSTOM_DISCONNECTED && this != EXITING &&
                this != CUSTOM_AUTH_FAILED;
    }

    /** Kotlin callers reach the companion's members through these. */
    public static void addListener(StateListener listener) {
        Companion.addListener(listener);
    }

    public static void removeListener(StateListener listener) {
        Companion.removeListener(listener);
    }

    public static void update(ConnectionState state) {
        // Goes through setState, so passing the current state again posts nothing.
        Companion.setState(state);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public final void addListener(StateListener listener) {
            if (listener == null) {
                Intrinsics.throwIllegalArgument("listener");
                throw null;
            } else {
                // Called on the caller's thread before joining the list; re-adding an equal
                // listener calls it again without creating a second entry.
                listener.onStateChanged(current);
                listeners.addListener(listener);
            }
        }

        public final void removeListener(StateListener listener) {
            if (listener == null) {
                Intrinsics.throwIllegalArgument("listener");
                throw null;
            } else {
                listeners.removeListener(listener);
            }
        }

        public final ConnectionState getState() {
            return current;
        }

        public final synchronized void setStateByName(String state) {
            if (state == null) {
                Intrinsics.throwIllegalArgument("state");
                throw null;
            } else {
                ConnectionState newState = stateByName.get(state);
                if (newState == null) {
                    // An unknown name only logs an error and leaves current and the listeners
                    // untouched.
                    Logger.error("Unknown state '" + state + "'");
                } else {
                    this.setState(newState);
                }
            }
        }

        public final synchronized void setState(ConnectionState state) {
            if (state == null) {
                Intrinsics.throwIllegalArgument("state");
                throw null;
            } else {
                // Identity comparison is enough for enum constants; repeating the current state
                // neither logs nor notifies.
                if (current != state) {
                    Logger.info("S: " + state);
                    current = state;
                    // The notifier carries this state, so listeners get it even if current has
                    // changed by the time the notifier runs.
                    VpnHandler.Companion.getInstance().post(new StateNotifier(state));
                }
            }
        }
    }
}
