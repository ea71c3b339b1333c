package app.core;

/** Stand-in for datatransport's transport-runtime time.Clock (wall time), as app.core's datatransport factories pass it along; nothing calls its members. */
public class WallClock {
}
