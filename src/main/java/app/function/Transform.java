/*
 * Invocable subtype; the nested TransformSink adds Invoker to the empty TransformStep.
 */
package app.function;

public interface Transform<R> extends Invocable<R> {
    public interface TransformStep<R> {}
    public interface TransformSink<R> extends TransformStep<R>, Invoker<R> {}
}
