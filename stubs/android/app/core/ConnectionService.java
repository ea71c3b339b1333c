/*
 * Connected only while client is set; disconnect clears the three client fields, and every other
 * method does nothing.
 */
package app.core;

/** Stand-in for Play-services measurement internals (not served): the measurement service connection (zzjz) the upload tasks run against. */
public class ConnectionService {
    public final ServiceContext context;
    public final ServiceContext host;
    public final ServiceContext app;
    public final ServiceContext component;
    public AppServiceClient client;
    public AppServiceClient serviceClient;
    public AppServiceClient service;

    public ConnectionService(ServiceContext context) {
        this.context = context;
        this.host = context;
        this.app = context;
        this.component = context;
    }

    public void checkThread() {
    }

    public boolean isConnected() {
        return client != null;
    }

    public void unbind() {
    }

    public void disconnect() {
        client = null;
        serviceClient = null;
        service = null;
    }

    public void send(AppServiceClient client, ConditionalPropertyParcel listener, UserPropertyRecord record) {
    }

    public void sendProperty(AppServiceClient client, SessionData session, UserPropertyRecord record) {
    }

    public void handleSent(AppServiceClient client, Object extra, UserPropertyRecord record) {
    }

    public void afterSend() {
    }

    public void resetConnection() {
    }
}
