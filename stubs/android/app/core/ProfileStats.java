package app.core;

/** Stand-in for Play-services measurement internals (not served): the phenotype check app.core.ScreenEngagementTracker makes. */
public final class ProfileStats {
    public static void check() {
    }
}
