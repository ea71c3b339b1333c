package app.core;

/** Stand-in for WorkManager's work-runtime (not on the class path): SystemClock. */
public class SystemClockProvider implements ClockProvider {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
