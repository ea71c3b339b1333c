package app.core;

/** Stand-in for Play-services measurement internals (not served): the binder adapter around a measurement event listener. */
public class ListenerAdapter {
    public final MeasurementListenerRegistrar.MeasurementEventListener listener;

    public ListenerAdapter(MeasurementListenerRegistrar.MeasurementEventListener listener) {
        this.listener = listener;
    }
}
