/*
 * Handler on the main Looper, shared as one lazily created instance. Companion.getInstance reads
 * the Lazy, whose first access runs InstanceFactory to build the handler.
 */
package app.service;

import android.os.Handler;
import android.os.Looper;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;

public final class VpnHandler extends Handler {
    public static final VpnHandler.Companion Companion = new VpnHandler.Companion(null);
    /**
     * Created with Kotlin lazy's default synchronized mode, so concurrent first calls still build
     * a single handler.
     */
    public static final Lazy instance = LazyKt.lazy(InstanceFactory.INSTANCE);

    public VpnHandler(Looper looper, DefaultConstructorMarker marker) {
        super(looper);
    }

    public static final class Companion {
        public static final KProperty[] delegatedProperties;
        public final VpnHandler getInstance() {
            Lazy lazy = VpnHandler.instance;
            return (VpnHandler)lazy.getValue();
        }
        public Companion(DefaultConstructorMarker marker) { }
        public Companion() { }
        static {
            // Builds a Kotlin reflection reference for the delegated instance property and keeps
            // it in delegatedProperties.
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl instanceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VpnHandler.Companion.class), "instance", "getInstance()Lnet/alrolin/core/OpenVpnMainHandler;");
            Reflection.property1(instanceProperty);
            properties[0] = instanceProperty;
            delegatedProperties = properties;
        }

    }

}
