package app.core;

import javax.inject.Provider;

/** Stand-in for Play-services measurement internals (not served): a flag holder read by app.core.LongStatsProvider. */
public class PrimarySettings {
    public static final PrimarySettings instance = new PrimarySettings();
    public final Provider<PrimarySettings> supplier = () -> this;

    public long primaryValue() {
        return 0L;
    }
}
