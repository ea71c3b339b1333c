package app.core;

import android.os.RemoteException;

/** Stand-in for Play-services measurement internals (not served): the measurement service binder interface (IMeasurementService) call app.core.AppInstanceIdFetcher makes. */
public interface ServiceClient {
    String getAppInstanceId(UserPropertyRecord request) throws RemoteException;
}
