package o.w.c;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KDeclarationContainer;

/**
 * Stands in for kotlin.jvm.internal.PropertyReference1Impl under its shrunk name; it is also an o.z.f (KProperty).
 */
public class o_2 extends PropertyReference1Impl implements o.z.f {
    public o_2(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
