/*
 * A singleton provider whose get returns the string from StringConfig's current instance.
 */
package app.core;

public final class StringConfigProvider implements StatsProvider {
  public static final StatsProvider INSTANCE = new StringConfigProvider();

  @Override
  public final Object get() {
    ConfigKey<Long> key = ConfigFlags.key;
    return StringConfig.INSTANCE.get().getString();
  }
}
