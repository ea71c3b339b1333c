package app.core;

/** Stand-in for datatransport's transport-runtime the unused clock argument of the work-scheduler factory, as app.core's datatransport factories pass it along; nothing calls its members. */
public class ScheduledTask {
}
