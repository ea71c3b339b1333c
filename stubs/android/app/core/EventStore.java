package app.core;

/** Stand-in for datatransport's transport-runtime scheduling.persistence EventStore, as app.core's datatransport factories pass it along; nothing calls its members. */
public class EventStore {
}
