/*
 * Runnable that carries the state passed to setState and, when run, gives that captured value to
 * every listener in ConnectionState.listeners through forEachListener's snapshot.
 */
package app.state;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class StateNotifier implements Runnable {
    @Override
    public final void run() {
        final class Dispatch extends Lambda implements Function1 {

            @Override
            public Object invoke(Object item) {
                StateListener it = (StateListener) item;
                if (it == null) {
                    Intrinsics.throwIllegalArgument("it");
                    throw null;
                }
                it.onStateChanged(StateNotifier.this.state);
                return Unit.INSTANCE;
            }

            Dispatch() {
                super(1);
            }
        }
        // Dispatch adapts the per-listener call to the Function1 that forEachListener expects;
        // with no listeners nothing is called.
        ConnectionState.listeners.forEachListener(new Dispatch());
    }

    public final ConnectionState state;

    public StateNotifier(ConnectionState state) {
        this.state = state;
    }
}
