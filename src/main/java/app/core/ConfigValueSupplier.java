/*
 * Shared stateless supplier whose get returns the config value read from the ConfigHolder
 * singleton on each call.
 */
package app.core;

public final class ConfigValueSupplier implements StatsProvider {
    public static final StatsProvider INSTANCE = new ConfigValueSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return ConfigHolder.INSTANCE.get().configValue();
    }
}
