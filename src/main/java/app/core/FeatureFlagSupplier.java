package app.core;

/**
 * Stateless singleton; every call reads the current remote config value.
 */
public final class FeatureFlagSupplier implements StatsProvider {
  public static final StatsProvider INSTANCE = new FeatureFlagSupplier();

  @Override
  public final Object get() {
    return MeasurementFlags.INSTANCE.get().getValue();
  }
}
