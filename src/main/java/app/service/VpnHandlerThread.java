package app.service;

import android.os.HandlerThread;

public final class VpnHandlerThread extends HandlerThread {
    public VpnHandlerThread() {
        // This 10 is an Android thread priority, equal to THREAD_PRIORITY_BACKGROUND, not a Java
        // Thread priority.
        super("OpenVpnService", 10);
    }
}
