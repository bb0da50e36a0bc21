/*
 * Joins Transform with Kotlin's Function1; MapperStep does the same for TransformSink.
 */
package app.function;

import kotlin.jvm.functions.Function1;

public interface Mapper<T, R> extends Transform<R>, Function1<T, R> {
    public interface MapperStep<T, R> extends Transform.TransformSink<R>, Function1<T, R> { }
}
