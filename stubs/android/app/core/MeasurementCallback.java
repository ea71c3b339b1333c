package app.core;

/** Stand-in for Play-services measurement internals (not served): the base listener interface of MeasurementListenerRegistrar.MeasurementEventListener. */
public interface MeasurementCallback {
}
