package app.core;

import javax.inject.Provider;

/** Stand-in for Play-services measurement internals (not served): a flag holder read by app.core.LongConfigProvider. */
public class LongConfig {
    public static final Provider<LongConfig> INSTANCE = LongConfig::new;

    public long get() {
        return 0L;
    }
}
