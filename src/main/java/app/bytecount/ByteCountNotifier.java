/*
 * Runnable that carries one ByteCount and, when run, gives that captured pair, not whatever
 * current holds by then, to every listener in ByteCount.listeners through forEachListener.
 */
package app.bytecount;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ByteCountNotifier implements Runnable {
    @Override
    public final void run() {
        final class Dispatch extends Lambda implements Function1 {

            @Override
            public Object invoke(Object item) {
                ByteCountListener it = (ByteCountListener) item;
                if (it == null) {
                    Intrinsics.throwIllegalArgument("it");
                    throw null;
                }
                it.onByteCountChanged(ByteCountNotifier.this.byteCount);
                return Unit.INSTANCE;
            }

            Dispatch() {
                super(1);
            }
        }
        // Dispatch adapts the per-listener call to the Function1 form that forEachListener takes;
        // with no listeners nothing is called.
        ByteCount.listeners.forEachListener(new Dispatch());
    }

    public final ByteCount byteCount;

    public ByteCountNotifier(ByteCount byteCount) {
        this.byteCount = byteCount;
    }
}
