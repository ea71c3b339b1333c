package app.core;

/** Stand-in for datatransport's transport-runtime EventInternal as app.core.BackendRequest carries it; nothing calls its members. */
public class BackendEvent {
}
