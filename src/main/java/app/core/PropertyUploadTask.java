/*
 * Sends one user property through the owner's client, with or without session data, and then runs
 * the owner's after-send step. When no client is connected it logs a warning and drops the
 * property.
 */
package app.core;

import java.util.Objects;

public final class PropertyUploadTask implements Runnable {
    public final ConnectionService owner;
    public final UserPropertyRecord property;
    public final boolean omitSession;
    public final SessionData sessionData;

    public PropertyUploadTask(ConnectionService connectionService, UserPropertyRecord userPropertyRecord, boolean omitSession, SessionData sessionData) {
        this.owner = connectionService;
        this.property = userPropertyRecord;
        this.omitSession = omitSession;
        this.sessionData = sessionData;
    }

    @Override
    public final void run() {
        ConnectionService connectionService = this.owner;
        AppServiceClient client = connectionService.client;
        if (client == null) {
            connectionService.host.logger().warning.log("Discarding data. Failed to set user property");
            return;
        }
        // A null property throws NullPointerException here, before anything is sent.
        Objects.requireNonNull(this.property, "null reference");
        // When omitSession is true, null is sent in place of the session data.
        this.owner.sendProperty(client, this.omitSession ? null : this.sessionData, this.property);
        this.owner.afterSend();
    }
}
