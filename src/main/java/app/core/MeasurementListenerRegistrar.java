/*
 * Registers a measurement event listener with a MeasurementService at most once, wrapping it in a
 * ListenerAdapter. The listener and adapter pair is recorded in the service's listener list under
 * that list's lock. The adapter is then handed to the remote API directly when one is present;
 * when none is, or when the direct call throws, a RegisterListenerTask carrying the adapter runs
 * on the service's executor instead.
 */
package app.core;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Pair;

import androidx.annotation.RecentlyNonNull;

import java.util.Objects;

public class MeasurementListenerRegistrar {

    public final MeasurementService service;

    public interface MeasurementEventListener extends MeasurementCallback {
    }

    public MeasurementListenerRegistrar(MeasurementService measurementService) {
        this.service = measurementService;
    }

    public void addListener(@RecentlyNonNull MeasurementEventListener measurementListener) {
        MeasurementService measurementService = service;
        Objects.requireNonNull(measurementService);
        ListenerAdapter adapter;
        synchronized (measurementService.listeners) {
            for (int i = 0; i < measurementService.listeners.size(); i++) {
                // A listener equal to one already recorded makes the call a no-op, so adding the
                // same listener twice keeps a single adapter.
                if (measurementListener.equals(measurementService.listeners.get(i).first)) {
                    return;
                }
            }
            adapter = new ListenerAdapter(measurementListener);
            measurementService.listeners.add(new Pair(measurementListener, adapter));
        }
        // This runs after the synchronized block ends, so other threads can use the listener list
        // while the remote call is in progress.
        if (measurementService.remoteApi != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Any of the caught exception types falls through to the executor path below
                // instead of reaching the caller.
                measurementService.remoteApi.registerOnMeasurementEventListener(adapter);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                // falls back to registering on the executor
            }
        }
        RegisterListenerTask task = new RegisterListenerTask(measurementService, adapter);
        measurementService.executor.execute(task);
    }
}
