/*
 * Returns the cache size from the shared measurement settings, cast to an int, read anew on every
 * get.
 */
package app.core;

public final class CacheSizeProvider implements StatsProvider {
    public static final StatsProvider INSTANCE = new CacheSizeProvider();

    @Override
    public final Object get() {
        ConfigKey<Long> configKey = ConfigFlags.DEFAULT_KEY;
        return (int) MeasurementFlags.HOLDER.get().cacheSize();
    }
}
