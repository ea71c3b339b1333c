package app.core;

/** Stand-in for datatransport's transport-runtime WorkScheduler's event store trigger, as app.core's datatransport factories pass it along; nothing calls its members. */
public class Trigger {
}
