package app.core;

/** Stand-in for datatransport's transport-runtime Clock (time.Clock) as app.core.ElapsedRealtimeClock implements it. */
public interface TimeSource {
    long elapsedMillis();
}
