package app.core;

import javax.inject.Provider;

/** Stand-in for Play-services measurement internals (not served): a flag holder read by app.core.StringConfigProvider. */
public class StringConfig {
    public static final Provider<StringConfig> INSTANCE = StringConfig::new;

    public String getString() {
        return "";
    }
}
