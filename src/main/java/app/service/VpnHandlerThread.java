/*
 * Looper thread named OpenVpnService that runs at Android background thread priority.
 */
package app.service;

import android.os.HandlerThread;
import android.os.Process;

public final class VpnHandlerThread extends HandlerThread {
    public VpnHandlerThread() {
        super("OpenVpnService", Process.THREAD_PRIORITY_BACKGROUND);
    }
}
