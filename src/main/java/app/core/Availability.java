/*
 * Declares one yes-or-no check that implementers answer on demand.
 */
package app.core;

public interface Availability {
  public boolean isAvailable();
}
