package app.core;

import java.util.Objects;

/** Pair that holds no values: all instances are equal and print as {@code Pair{null null}}. */
public class Pair3<F, S> {

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Pair3)) {
      return false;
    }
    Pair3<?, ?> p = (Pair3<?, ?>) o;
    // Holds no fields, so any two Pair3 instances compare equal.
    return Objects.equals(null, null) && Objects.equals(null, null);
  }

  @Override
  public int hashCode() {
    // A constant hash keeps this consistent with equals, which treats every instance as equal.
    return 0;
  }

  @Override
  public String toString() {
    return "Pair{null null}";
  }
}
