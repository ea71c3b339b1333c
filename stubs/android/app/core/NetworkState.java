package app.core;

/** Stand-in for WorkManager's work-runtime (not on the class path): constraints.NetworkState (connected, metered). */
public class NetworkState {
    public boolean connected;
    public boolean metered;
}
