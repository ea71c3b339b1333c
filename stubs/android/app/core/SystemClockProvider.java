package app.core;

/** Stand-in for a WorkManager SystemClock implementing app.core.ClockProvider (work-runtime 2.7.1 has no Clock type). */
public class SystemClockProvider implements ClockProvider {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
