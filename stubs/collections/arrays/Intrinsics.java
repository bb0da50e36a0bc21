package collections.arrays;

/**
 * Stands in for kotlin.jvm.internal.Intrinsics as Kotlin before 1.4 had it (throwParameterIsNullException);
 * it also has o.w.c.i_2's shrunk members. Hands on to kotlin-stdlib.
 */
public class Intrinsics extends o.w.c.i_2 {
    public static void throwParameterIsNullException(String parameterName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, parameterName);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
