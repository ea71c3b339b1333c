/*
 * Shared supplier whose get() returns whatever CachedProviderHolder.prime() produces, on each
 * call.
 */
package app.core;

public final class ConfigLongSupplier implements StatsProvider {
  public static final StatsProvider INSTANCE = new ConfigLongSupplier();

  @Override
  public final Object get() {
    return CachedProviderHolder.prime();
  }
}
