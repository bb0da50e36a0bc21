/*
 * Zero-argument Kotlin lambda that builds a new VpnHandler on the main thread's Looper each time
 * invoke runs. VpnHandler passes INSTANCE to a Kotlin lazy, so there it runs once.
 */
package app.service;

import android.os.Looper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();
    public InstanceFactory() {
        super(0);
    }
    @Override
    public Object invoke() {
        Looper mainLooper = Looper.getMainLooper();
        Intrinsics.checkExpressionValueIsNotNull(mainLooper, "Looper.getMainLooper()");
        return new VpnHandler(mainLooper, null);
    }
}
