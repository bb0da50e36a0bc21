package com.ellevan.secure.shadows;

import android.content.pm.ApplicationInfo;
import android.net.VpnService;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVpnService;

/**
 * The host's part for VpnService under Robolectric: the app's native library folder is the one the
 * build puts native code in (java.library.path, target/native), and protect(int) succeeds, as it
 * does for a prepared VPN app.
 */
@Implements(VpnService.class)
public class ShadowVpnServiceHost extends ShadowVpnService {

    @Implementation
    protected void __constructor__() {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        if (info.nativeLibraryDir == null) {
            info.nativeLibraryDir = System.getProperty("java.library.path");
        }
    }

    @Implementation
    protected boolean protect(int socket) {
        return true;
    }
}
