package app.core;

import android.os.RemoteException;

/** Stand-in for Play-services measurement internals (not served): the task that registers a listener adapter once the remote API is there. */
public class RegisterListenerTask implements Runnable {
    public final MeasurementService service;
    public final ListenerAdapter adapter;

    public RegisterListenerTask(MeasurementService service, ListenerAdapter adapter) {
        this.service = service;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (service.remoteApi != null) {
            try {
                service.remoteApi.registerOnMeasurementEventListener(adapter);
            } catch (RemoteException ignored) {
                // The listener stays in the local list.
            }
        }
    }
}
