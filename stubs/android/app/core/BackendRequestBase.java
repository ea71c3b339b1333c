package app.core;

/** Stand-in for datatransport's transport-runtime BackendRequest base (AutoValue abstract class), extended by app.core.BackendRequest. */
public abstract class BackendRequestBase {
    public abstract Iterable<BackendEvent> getEvents();

    public abstract byte[] getExtras();
}
