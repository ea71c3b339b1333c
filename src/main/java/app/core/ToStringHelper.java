package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Utility class to produce the result of the {@code toString()} method on an object.
 */
public final class ToStringHelper {

  /**
   * The object whose simple class name starts the output.
   */
  public final Object instance;

  /**
   * Preformatted name=value strings, kept in the order they were added.
   */
  public final List<String> entries;

  public ToStringHelper(Object instance, ValueSource valueSource) {
    // A null instance fails here rather than later in toString.
    this.instance = Objects.requireNonNull(instance, "null reference");
    this.entries = new ArrayList<>();
  }

  /**
   * Adds a name/value pair.
   *
   * <p>The output format is {@code ${name}=${value}}.
   */
  public ToStringHelper addEntry(String name, Object value) {
    // A null value is printed as the text "null".
    this.entries.add(name + "=" + value);
    return this;
  }

  /**
   * Returns a string in the format {@code ClassName{name=value, ...}}.
   *
   * <p>After calling this method, you can keep adding properties to it.
   */
  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder(100)
        .append(this.instance.getClass().getSimpleName())
        .append('{');

    int size = entries.size();
    for (int i = 0; i < size; i++) {
      builder.append(entries.get(i));
      // The separator goes only between entries. With no entries the result is ClassName{}.
      if (i < size - 1) builder.append(", ");
    }
    return builder.append('}').toString();
  }
}
