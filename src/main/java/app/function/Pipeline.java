/*
 * Joins Transform with Kotlin's Function0; PipelineStep does likewise for TransformSink.
 */
package app.function;

import kotlin.jvm.functions.Function0;

public interface Pipeline<R> extends Transform<R>, Function0<R> {
    public interface PipelineStep<R> extends Transform.TransformSink<R>, Function0<R>  { }
}
