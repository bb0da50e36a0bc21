package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric, the start-up of Crashlytics (not served). It accepts the kits and starts
 * nothing: there is no service to send reports to.
 */
public class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
