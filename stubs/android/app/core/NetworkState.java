package app.core;

/** Stand-in for WorkManager's constraints.NetworkState as app.core.NetworkUnmeteredController reads it, by fields (work-runtime 2.7.1 keeps them private behind isConnected()/isMetered()). */
public class NetworkState {
    public boolean connected;
    public boolean metered;
}
