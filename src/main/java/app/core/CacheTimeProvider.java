/*
 * Returns the cache time from the shared cache settings holder, read anew on every get call.
 */
package app.core;

public final class CacheTimeProvider implements StatsProvider {
    public static final StatsProvider INSTANCE = new CacheTimeProvider();

    @Override
    public final Object get() {
        ConfigKey<Long> configKey = ConfigFlags.DEFAULT_KEY;
        return CacheSettings.HOLDER.get().cacheTime();
    }
}
