package app.core;

/** Stand-in for Play-services measurement internals (not served): the background event target app.core.AppBackgroundRunnable reads. */
public class AppBackgroundTarget {
    public BackgroundState state;
    public long eventTime;
    public long engagementTime;
}
