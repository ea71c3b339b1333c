package app.core;

/** Stand-in for datatransport's transport-runtime backends.BackendRegistry, as app.core's datatransport factories pass it along; nothing calls its members. */
public class BackendRegistry {
}
