package app.function;

import app.Function;

/**
 * Combines Invocable and Function with the same result type R.
 */
public interface Invoker<R> extends Invocable<R>, Function<R> { }
