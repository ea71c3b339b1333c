/*
 * Generic one-step conversion from an upstream value of one type to another.
 */
package app.core;

public interface Transformer<T, U> {
  U apply(T upstream);
}
