package app.core;

/** Stand-in for datatransport's transport-runtime package-private EventStoreConfig base, extended by app.core.EventStoreConfig. */
public abstract class EventStoreConfigBase {
    public abstract long maxStorageSizeInBytes();

    public abstract int loadBatchSize();

    public abstract int criticalSectionEnterTimeoutMs();

    public abstract long eventCleanUpAge();

    public abstract int maxBlobByteSizePerRow();
}
