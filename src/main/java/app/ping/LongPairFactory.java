/*
 * Turns the two column values of a database row into a Pair of Longs for CacheWriter's row parser.
 */
package app.ping;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LongPairFactory extends Lambda implements Function2 {
    public static final LongPairFactory INSTANCE = new LongPairFactory();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Any Number type is accepted and widened to long.
        long first = ((Number) obj).longValue();
        long second = ((Number) obj2).longValue();
        return new Pair<>(Long.valueOf(first), Long.valueOf(second));
    }

    public LongPairFactory() {
        super(2);
    }
}
