/*
 * Runnable that, when run, passes its stored measurement event to a call chain reached through its
 * stored service; it holds no other state.
 */
package app.core;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventTask implements Runnable {
    public final MeasurementEvent event;
    public final AppMeasurementDynamiteService service;

    public ServiceEventTask(AppMeasurementDynamiteService service, MeasurementEvent event) {
        this.service = service;
        this.event = event;
    }

    @Override
    public final void run() {
        service.a.s().p(event);
    }
}
