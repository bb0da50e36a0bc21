/*
 * Empty marker interface; Invocable and Provider both extend it.
 */
package app.function;

public interface FunctionBase { }
