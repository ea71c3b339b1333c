package app.core;

/** Stand-in for Play-services measurement internals (not served): the system-time measurement clock (DefaultClock). */
public class Clock2 implements Clock {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
