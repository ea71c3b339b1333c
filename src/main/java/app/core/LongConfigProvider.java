/*
 * A singleton provider whose get returns the value held by LongConfig's current instance, as an
 * Object.
 */
package app.core;

public final class LongConfigProvider implements StatsProvider {
  public static final StatsProvider INSTANCE = new LongConfigProvider();

  @Override
  public final Object get() {
    ConfigKey<Long> key = ConfigFlags.key;
    return LongConfig.INSTANCE.get().get();
  }
}
