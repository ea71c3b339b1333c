/*
 * Declares a single yes-or-no test that implementers answer through check().
 */
package app.core;

public interface Checker {
    boolean check();
}
