/*
 * A singleton provider whose get reads a long from MeasurementFlags and returns it narrowed to an
 * int, so values outside int range wrap.
 */
package app.core;

public final class IntConfigProvider implements StatsProvider {
  public static final StatsProvider INSTANCE = new IntConfigProvider();

  @Override
  public final Object get() {
    ConfigKey<Long> key = ConfigFlags.key;
    return (int) MeasurementFlags.INSTANCE.get().getLong();
  }
}
