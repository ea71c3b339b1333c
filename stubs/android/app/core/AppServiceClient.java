package app.core;

import android.os.RemoteException;

/** Stand-in for Play-services measurement internals (not served): the measurement service binder interface (IMeasurementService) calls the upload tasks make. */
public interface AppServiceClient extends ServiceClient {
    void sendEvent(UserPropertyRecord record) throws RemoteException;
}
