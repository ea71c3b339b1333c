package app.core;

/** Stand-in for datatransport's transport-runtime WorkInitializer's work scheduler argument, as app.core's datatransport factories pass it along; nothing calls its members. */
public class Dispatcher {
}
