/*
 * Sends one launch record through the connection service's client, then records the launch in
 * stats, passes the record to handleSent and resets the connection. With no client the data is
 * discarded with a warning. A RemoteException is logged and skips every step after the send.
 */
package app.core;

import android.os.RemoteException;

import java.util.Objects;

public final class SendLaunchTask implements Runnable {
    public final ConnectionService tracker;
    public final UserPropertyRecord event;
    
    public SendLaunchTask(ConnectionService tracker, UserPropertyRecord event) {
        this.tracker = tracker;
        this.event = event;
    }

    @Override
    public final void run() {
        ConnectionService connectionService = this.tracker;
        // Read once into a local, so the null check and the send use the same client reference.
        AppServiceClient serviceClient = connectionService.service;
        if (serviceClient == null) {
            connectionService.component.getLogger().warning.log(
                "Discarding data. Failed to send app launch");
            return;
        }
        
        try {
            UserPropertyRecord record = this.event;
            Objects.requireNonNull(record, "null reference");
            serviceClient.sendEvent(record);
            
            tracker.component.getStatsTracker().recordLaunch();
            tracker.handleSent(serviceClient, null, event);
            tracker.resetConnection();
        } catch (RemoteException exception) {
            tracker.component.getLogger().warning.logWithException(
                "Failed to send app launch to the service", exception);
        }
    }
}
