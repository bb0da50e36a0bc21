package app.bytecount;

import o.o_2;
import collections.arrays.i_2;
import collections.arrays.j_2;

/**
 * Delivers one captured count to every listener. Later updates don't change what this run reports.
 */
public final class ByteCountNotifier implements Runnable {
    @Override
    public final void run() {
        final class Dispatch extends j_2 implements o.w.b.b {

            @Override
            public Object a(Object item) {
                ByteCountListener it = (ByteCountListener) item;
                if (it == null) {
                    i_2.a("it");
                    throw null;
                }
                it.onByteCountChanged(ByteCountNotifier.this.byteCount);
                return o_2.a;
            }

            Dispatch() {
                super(1);
            }
        }
        // Runs over a snapshot, so listeners added or removed during dispatch don't affect this
        // round.
        ByteCount.listeners.forEachListener(new Dispatch());
    }

    public final ByteCount byteCount;

    public ByteCountNotifier(ByteCount byteCount) {
        this.byteCount = byteCount;
    }
}
