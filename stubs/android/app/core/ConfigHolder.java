package app.core;

import javax.inject.Provider;

/** Stand-in for Play-services measurement internals (not served): a flag holder read by app.core.ConfigValueSupplier. */
public class ConfigHolder {
    public static final Provider<ConfigHolder> INSTANCE = ConfigHolder::new;

    public long configValue() {
        return 0L;
    }
}
