package app.core;

/** Stand-in for Play-services measurement internals (not served): the measurement clock interface. */
public interface Clock {
    long currentTimeMillis();
}
