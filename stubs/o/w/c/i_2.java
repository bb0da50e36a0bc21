package o.w.c;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stands in for kotlin.jvm.internal.Intrinsics under its shrunk name: each member hands on to kotlin-stdlib.
 */
public class i_2 {
    /** throwNpe: a value declared non-null was null (Kotlin's !!). */
    public static void a() {
        Intrinsics.throwNpe();
    }

    /** throwParameterIsNullException (gone since Kotlin 1.4): the named non-null parameter was null. */
    public static void a(String parameterName) {
        Intrinsics.checkParameterIsNotNull(null, parameterName);
    }

    /** checkExpressionValueIsNotNull. */
    public static void a(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** areEqual. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
