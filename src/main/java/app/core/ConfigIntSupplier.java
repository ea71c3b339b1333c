/*
 * Shared supplier whose get() returns, boxed as an Integer, the int read from the current
 * MeasurementFlags value on each call.
 */
package app.core;

public final class ConfigIntSupplier implements StatsProvider {
  public static final StatsProvider INSTANCE = new ConfigIntSupplier();

  @Override
  public final Object get() {
    return (int) MeasurementFlags.INSTANCE.get().getInt();
  }
}
