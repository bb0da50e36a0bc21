/*
 * Generic marker combining Listener and FunctionBase; T appears in no member.
 */
package app.function;

public interface Provider<T> extends Listener, FunctionBase { }
