package app.core;

/** Stand-in for Play-services measurement internals (not served): the error reporter of the measurement component. */
public class AppLogger {
}
