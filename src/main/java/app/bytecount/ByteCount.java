/*
 * Holds an immutable pair of received and transmitted byte totals, and in static state the latest
 * pair plus its listeners. Companion.update or updateCounts wraps new totals in a ByteCount,
 * stores it in current and posts a ByteCountNotifier to VpnHandler, which later passes that same
 * pair to each listener. Adding a listener hands it the current pair at once and then registers
 * it. Until the first update, current is (0, 0).
 */
package app.bytecount;

import app.listeners.ListenerList;
import app.service.VpnHandler;
import kotlin.jvm.internal.Intrinsics;

public final class ByteCount {

    public final long rxBytes;
    public final long txBytes;

    public ByteCount(long rxBytes, long txBytes) {
        this.rxBytes = rxBytes;
        this.txBytes = txBytes;
    }

    public ByteCount() {
        // The mask of 3 zeroes both values, so this is the same as new ByteCount(0, 0).
        this(0, 0, 3);
    }

    /**
     * Bit 1 of the mask forces rxBytes to 0 and bit 2 forces txBytes to 0. For example, a mask
     * of 3 yields (0, 0) whatever values are passed.
     */
    public ByteCount(long rxBytes, long txBytes, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? 0 : rxBytes,
                (defaultsMask & 2) != 0 ? 0 : txBytes);
    }

    public final long getRxBytes() {
        return rxBytes;
    }

    public final long getTxBytes() {
        return this.txBytes;
    }

    @Override
    public String toString() {
        return "OpenVpnByteCount(rxBytes=" + this.rxBytes + ", txBytes=" + this.txBytes + ")";
    }

    @Override
    public int hashCode() {
        // Combines both totals with the usual 31 multiplier, so pairs that equals treats as equal
        // hash alike.
        return Long.hashCode(this.rxBytes) * 31 + Long.hashCode(this.txBytes);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ByteCount) {
                ByteCount that = (ByteCount) other;
                return this.rxBytes == that.rxBytes &&
                        this.txBytes == that.txBytes;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public final synchronized void setCurrent(ByteCount byteCount) {

            // Current is written before the notifier is posted, so anyone reading current sees the
            // new pair no later than any listener is told of it.
            ByteCount.current = byteCount;
            VpnHandler.Companion.getInstance().post(new ByteCountNotifier(byteCount));

        }

        public final synchronized void updateCounts(long rxBytes, long txBytes) {

            // Synchronized on the same Companion monitor as setCurrent; the nested call just
            // re-enters it.
            this.setCurrent(new ByteCount(rxBytes, txBytes));
        }

        /** updateCounts, under the name the management parser calls. */
        public final void update(long rxBytes, long txBytes) {
            updateCounts(rxBytes, txBytes);
        }

        public final void addListener(ByteCountListener listener) {
            if (listener == null) {
                Intrinsics.throwIllegalArgument("listener");
                throw null;
            } else {
                // The new listener is called with the current pair on the caller's thread before
                // it joins the list; a listener already in the list is still called here but is
                // not added a second time.
                listener.onByteCountChanged(ByteCount.current);
                ByteCount.listeners.addListener(listener);
            }
        }

        public final void removeListener(ByteCountListener listener) {
            if (listener == null) {
                Intrinsics.throwIllegalArgument("listener");
                throw null;
            } else {
                ByteCount.listeners.removeListener(listener);
            }
        }
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Volatile so that a thread reading it without the Companion lock still sees the latest pair
     * stored by setCurrent.
     */
    public volatile static ByteCount current;
    public static final ListenerList<ByteCountListener> listeners;

    static {
        current = new ByteCount(0, 0, 3);
        // ListenerList needs the interface class to cast snapshot elements back when dispatching.
        listeners = new ListenerList<>(ByteCountListener.class);
    }
}
