package collections.arrays;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KDeclarationContainer;

/**
 * Stands in for kotlin.jvm.internal.PropertyReference1Impl, stored as an app.function.Transform (KProperty), whose
 * invoke(Object...) is the property's call.
 */
public class PropertyRef1 extends PropertyReference1Impl implements app.function.Transform {
    public PropertyRef1(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }

    @Override
    public Object invoke(Object... arguments) {
        return call(arguments);
    }
}
