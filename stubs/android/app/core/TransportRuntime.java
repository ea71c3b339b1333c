package app.core;

import java.util.concurrent.Executor;

/** Stand-in for datatransport's transport-runtime TransportRuntime, built by app.core.TransportRuntimeFactory. */
public class TransportRuntime {
    public TransportRuntime(Executor executor, BackendRegistry backendRegistry, EventStore eventStore, Scheduler scheduler, WallClock clock) {
    }
}
