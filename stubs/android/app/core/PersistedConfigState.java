package app.core;

/** Stand-in for Play-services measurement internals (not served): the persisted measurement configuration with its sampled log store. */
public class PersistedConfigState {
    public SampledLogStore sampledLogStore;
    public boolean initialized;

    public boolean isInitialized() {
        return initialized;
    }
}
