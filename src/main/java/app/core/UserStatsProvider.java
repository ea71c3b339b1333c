/*
 * Supplies the current user statistics, read from the UserStatsFlags singleton on every call.
 */
package app.core;

public final class UserStatsProvider implements StatsProvider {
    public static final StatsProvider INSTANCE = new UserStatsProvider();

    @Override
    public final Object get() {
      ConfigKey<Long> key = ConfigFlags.KEY;
      return UserStatsFlags.INSTANCE.current().userStats();
    }
}
