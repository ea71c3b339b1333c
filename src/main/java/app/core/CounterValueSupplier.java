/*
 * Shared stateless supplier whose get returns MeasurementFlags' counter value, cast to int and
 * boxed as the Object result.
 */
package app.core;

public final class CounterValueSupplier implements StatsProvider {
    public static final StatsProvider INSTANCE = new CounterValueSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return (int) MeasurementFlags.INSTANCE.get().counterValue();
    }
}
