package collections.arrays;

import kotlin.reflect.KDeclarationContainer;

/**
 * Stands in for kotlin.jvm.internal.PropertyReference1Impl under a second shrunk name; it is also an
 * app.function.f (KProperty).
 */
public class o_2 extends o.w.c.o_2 implements app.function.f {
    public o_2(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
