/*
 * Singleton stats provider whose get returns secondaryValue from the object supplied by
 * SecondarySettings.instance.
 */
package app.core;

public final class OtherLongStatsProvider implements StatsProvider {
    public static final StatsProvider INSTANCE = new OtherLongStatsProvider();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.firstFlag;
        return SecondarySettings.instance.get().secondaryValue();
    }
}
