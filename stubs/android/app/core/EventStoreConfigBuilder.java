package app.core;

/** Stand-in for datatransport's transport-runtime EventStoreConfig builder, the unused last argument of app.core.EventStoreConfig's constructor. */
public class EventStoreConfigBuilder {
}
