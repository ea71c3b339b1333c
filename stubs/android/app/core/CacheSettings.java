package app.core;

import javax.inject.Provider;

/** Stand-in for Play-services measurement internals (not served): a flag holder read by app.core.CacheTimeProvider. */
public class CacheSettings {
    public static final Provider<CacheSettings> HOLDER = CacheSettings::new;

    public long cacheTime() {
        return 0L;
    }
}
