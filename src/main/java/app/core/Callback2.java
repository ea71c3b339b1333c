/*
 * Generic single-argument callback that takes a value and returns nothing.
 */
package app.core;

public interface Callback2<S> {
    void accept(S t);
}
