package app.core;

/** Stand-in for Play-services measurement internals (not served): an event handed to the dynamite service. */
public class MeasurementEvent {
}
