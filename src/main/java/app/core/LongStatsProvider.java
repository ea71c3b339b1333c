/*
 * Singleton stats provider whose get returns primaryValue from the supplier held by
 * PrimarySettings.instance.
 */
package app.core;

public final class LongStatsProvider implements StatsProvider {
    public static final StatsProvider INSTANCE = new LongStatsProvider();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.firstFlag;
        return PrimarySettings.instance.supplier.get().primaryValue();
    }
}
