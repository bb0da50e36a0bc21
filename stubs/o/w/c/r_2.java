package o.w.c;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty1;

/**
 * Stands in for kotlin.jvm.internal.Reflection under its shrunk name: a(Class) is getOrCreateKotlinClass, and the
 * field a its factory, whose members hand on to Reflection's statics.
 */
public class r_2 {
    public static final Factory a = new Factory();

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static class Factory {
        /** getOrCreateKotlinPackage. */
        public KDeclarationContainer a(Class javaClass, String moduleName) {
            return Reflection.getOrCreateKotlinPackage(javaClass, moduleName);
        }

        /** property1. */
        public KProperty1 a(PropertyReference1 property) {
            return Reflection.property1(property);
        }

        /** mutableProperty0. */
        public KMutableProperty0 a(MutablePropertyReference0 property) {
            return Reflection.mutableProperty0(property);
        }
    }
}
