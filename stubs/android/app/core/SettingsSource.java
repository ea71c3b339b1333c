package app.core;

import javax.inject.Provider;

/** Stand-in for Play-services measurement internals (not served): the factory of the app.core.FeatureFlags defaults. */
public class SettingsSource implements Provider<FeatureFlags> {
    @Override
    public FeatureFlags get() {
        return new FeatureFlags() {
            @Override
            public boolean isEnabled() {
                return false;
            }

            @Override
            public boolean isSupported() {
                return false;
            }
        };
    }
}
