/*
 * Value type holding a non-null name. Two instances are equal when their names are equal, and the
 * hash XORs the name's hash with a constant, which keeps it consistent with equals.
 */
package app.core;

import java.util.Objects;

public final class Encoding {
  public final String name;

  public Encoding(String name) {
    this.name = Objects.requireNonNull(name, "name is null");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o instanceof Encoding == false) {
      return false;
    }
    return this.name.equals(((Encoding) o).name);
  }

  @Override
  public int hashCode() {
    return name.hashCode() ^ 0xf4243;
  }

  @Override
  public String toString() {
    return "Encoding{name=\"" + name + "\"}";
  }

}
