/*
 * Returns the cache count from the shared measurement settings holder, read anew on every get
 * call.
 */
package app.core;

public final class CacheCountProvider implements StatsProvider {
    public static final StatsProvider INSTANCE = new CacheCountProvider();

    @Override
    public final Object get() {
        ConfigKey<Long> configKey = ConfigFlags.DEFAULT_KEY;
        return MeasurementFlags.HOLDER.get().cacheCount();
    }
}
