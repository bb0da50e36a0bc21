package app.service;

import android.os.Handler;
import android.os.Looper;
import kotlin.Lazy;
import app.function.Transform;
import kotlin.jvm.internal.DefaultConstructorMarker;
import collections.arrays.PropertyRef1;
import collections.arrays.Reflection;
import support.common.util.KotlinUtils;

public final class VpnHandler extends Handler {
    public static final VpnHandler.Companion Companion = new VpnHandler.Companion(null);
    /**
     * Created on the first getInstance through InstanceFactory, not when the class loads.
     */
    public static final Lazy instance = KotlinUtils.lazy(InstanceFactory.INSTANCE);

    /**
     * Messages sent to this handler run on the thread of the given looper.
     */
    public VpnHandler(Looper looper, DefaultConstructorMarker marker) {
        super(looper);
    }

    public static final class Companion {
        /**
         * Holds one entry, built in the static block, describing the instance property.
         */
        public static final Transform[] delegatedProperties;
        public final VpnHandler getInstance() {
            Lazy lazy = VpnHandler.instance;
            return (VpnHandler)lazy.getValue();
        }
        public Companion(DefaultConstructorMarker marker) { }
        public Companion() { }
        static {
            Transform[] properties = new Transform[1];
            // The signature string is passed through as-is to describe the property getter.
            PropertyRef1 instanceProperty = new PropertyRef1(Reflection.getOrCreateKotlinClass(VpnHandler.Companion.class), "instance", "getInstance()Lnet/alrolin/core/OpenVpnMainHandler;");
            Reflection.factory.property1(instanceProperty);
            properties[0] = instanceProperty;
            delegatedProperties = properties;
        }

    }

}
