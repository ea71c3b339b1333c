/*
 * Supplies the current profile count, read from the ProfileCountFlags singleton on every call.
 */
package app.core;

public final class ProfileCountProvider implements StatsProvider {
    public static final StatsProvider INSTANCE = new ProfileCountProvider();

    @Override
    public final Object get() {
      ConfigKey<Long> key = ConfigFlags.KEY;
      return ProfileCountFlags.INSTANCE.current().profileCount();
    }
}
