/*
 * Declares invoke, taking any number of arguments and returning R.
 */
package app.function;

public interface Invocable<R> extends FunctionBase {
    R invoke(Object... data);
}
