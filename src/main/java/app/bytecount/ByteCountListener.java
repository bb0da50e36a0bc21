/*
 * Callback for byte totals: the current pair on addListener, then each posted update.
 */
package app.bytecount;

public interface ByteCountListener {
    void onByteCountChanged( ByteCount byteCount);
}
