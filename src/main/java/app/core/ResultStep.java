/*
 * Empty generic marker type over an input and a result type.
 */
package app.core;

public interface ResultStep<TInput, TResult> {
}
