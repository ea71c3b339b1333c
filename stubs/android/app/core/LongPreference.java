package app.core;

/** Stand-in for Play-services measurement internals (not served): a long value kept in the measurement shared preferences. */
public class LongPreference {
    private long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}
