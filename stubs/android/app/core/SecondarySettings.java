package app.core;

import javax.inject.Provider;

/** Stand-in for Play-services measurement internals (not served): a flag holder read by app.core.OtherLongStatsProvider. */
public class SecondarySettings {
    public static final Provider<SecondarySettings> instance = SecondarySettings::new;

    public long secondaryValue() {
        return 0L;
    }
}
