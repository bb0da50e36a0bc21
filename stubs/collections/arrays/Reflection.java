package collections.arrays;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;

/**
 * Stands in for kotlin.jvm.internal.Reflection with its real member names and its (private) factory; it also has
 * o.w.c.r_2's shrunk members.
 */
public class Reflection extends o.w.c.r_2 {
    public static final Factory factory = new Factory();

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static class Factory {
        public KProperty1 property1(PropertyReference1 property) {
            return kotlin.jvm.internal.Reflection.property1(property);
        }
    }
}
