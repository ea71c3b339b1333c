package app.core;

/** Stand-in for Play-services measurement internals (not served): a flag holder read by app.core.UserStatsProvider. */
public class UserStatsFlags {
    public static final UserStatsFlags INSTANCE = new UserStatsFlags();

    public UserStatsFlags current() {
        return this;
    }

    public long userStats() {
        return 0L;
    }
}
