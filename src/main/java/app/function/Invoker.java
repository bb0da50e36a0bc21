/*
 * Joins Invocable with Kotlin's Function type and declares no members.
 */
package app.function;

import kotlin.Function;

public interface Invoker<R> extends Invocable<R>, Function<R> { }
