/*
 * Keeps a duplicate-free list of listeners of one type, shared across threads. Adds, removes and
 * snapshots all lock the backing ArrayList, while forEachListener copies the list under the lock
 * and then calls the action on each copy outside it. An action may therefore add or remove
 * listeners without disturbing the loop in progress; such changes show only on the next dispatch.
 */
package app.listeners;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListenerList<T> {
    public final ArrayList<T> listeners;
    /**
     * Used in forEachListener to cast the Object[] snapshot elements back to T.
     */
    public final Class<T> listenerType;

    public final void forEachListener(Function1<? super T, Unit> action) {
        if (action == null) {
            Intrinsics.throwIllegalArgument("action");
            throw null;
        } else {
            Object[] snapshot = this.snapshotListeners();
            if (snapshot != null) {
                int count = snapshot.length;

                for (int index = 0; index < count; ++index) {
                    Object element = snapshot[index];
                    T listener = this.listenerType.cast(element);
                    if (listener == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    action.invoke(listener);
                }

            }
        }
    }

    public final void addListener(T listener) {
        synchronized (this.listeners) {
            // Duplicates are found with equals, so adding an equal listener twice leaves one
            // entry.
            if (!this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }
    }

    public final Object[] snapshotListeners() {
        synchronized (this.listeners) {
            // An empty list yields null instead of an empty array, and forEachListener then skips
            // the loop.
            Object[] snapshot = this.listeners.isEmpty() ^ true ? this.listeners.toArray() : null;
            return snapshot;
        }
    }

    public final void removeListener(T listener) {
        synchronized (this.listeners) {
            // Removes the first equal entry; removing a listener that is absent changes nothing.
            this.listeners.remove(listener);
        }
    }

    public ListenerList(Class<T> listenerClass) {
        super();
        if (listenerClass == null) {
            Intrinsics.throwIllegalArgument("listenerClass");
            throw null;
        } else {
            this.listenerType = listenerClass;
            this.listeners = new ArrayList<>();
        }
    }
}
