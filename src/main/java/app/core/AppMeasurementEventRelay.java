/*
 * Relays each measurement event to a delegate and logs any RemoteException the delegate throws
 * rather than passing it on, so one failing listener does not break the event source.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/**
 * Event listener on AppMeasurement.
 */
public final class AppMeasurementEventRelay implements AppMeasurementEventListener {

    public final EventDelegate delegate;

    public final AppMeasurementDynamiteService service;

    public AppMeasurementEventRelay(AppMeasurementDynamiteService service, EventDelegate delegate) {
        this.service = service;
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long time) {
        try {
            delegate.dispatch(origin, name, params, time);
        } catch (RemoteException e) {
            // Only RemoteException is caught here; any other exception from dispatch still reaches
            // the caller.
            service.measurement.getLogger().errorLogger.log("Event listener threw exception", e);
        }
    }

}
