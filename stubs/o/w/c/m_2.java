package o.w.c;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.reflect.KDeclarationContainer;

/**
 * Stands in for kotlin.jvm.internal.MutablePropertyReference0Impl under its shrunk name; it is also an o.z.f
 * (KProperty).
 */
public class m_2 extends MutablePropertyReference0Impl implements o.z.f {
    public m_2(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
