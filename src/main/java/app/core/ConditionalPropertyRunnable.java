/*
 * Sends a conditional user property to the connected service when run. If no service client is
 * bound, it logs an error and drops the property.
 */
package app.core;

import java.util.Objects;

public final class ConditionalPropertyRunnable implements Runnable {

    public final ConnectionService service;
    public final UserPropertyRecord userProperty;
    public final boolean useDefault;
    public final ConditionalPropertyParcel listener;

    public ConditionalPropertyRunnable(ConnectionService service, UserPropertyRecord userProperty, boolean useDefault, ConditionalPropertyParcel listener, ConditionalPropertyParcel listener2) {
        this.service = service;
        this.userProperty = userProperty;
        this.useDefault = useDefault;
        this.listener = listener;
    }

    @Override
    public final void run() {
        AppServiceClient appServiceClient = service.serviceClient;
        // A missing client ends the run. The property is not kept for later, and afterSend is not
        // called.
        if (appServiceClient == null) {
            service.host.logger().error.log("Discarding data. Failed to send conditional user property to service");
            return;
        }
        Objects.requireNonNull(this.userProperty, "null reference");
        // The listener is passed only when useDefault is false. When useDefault is true, null goes
        // to send instead.
        this.service.send(appServiceClient, !this.useDefault ? this.listener : null, this.userProperty);
        // Runs only after send returns, so the discard path above never reaches it.
        this.service.afterSend();
    }
}
