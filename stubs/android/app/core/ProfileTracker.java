package app.core;

/** Stand-in for Play-services measurement internals (not served): the profile statistics holder app.core.ScreenEngagementTracker resets. */
public final class ProfileTracker {
    public static final ProfileTracker INSTANCE = new ProfileTracker();
    public final Stats stats = new Stats();

    public Stats getStats() {
        return stats;
    }

    public static class Stats {
        public void reset() {
        }
    }
}
