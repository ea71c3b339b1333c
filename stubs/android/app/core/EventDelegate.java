package app.core;

import android.os.Bundle;
import android.os.RemoteException;

/** Stand-in for Play-services measurement internals (not served): the remote event listener app.core.AppMeasurementEventRelay forwards to. */
public interface EventDelegate {
    void dispatch(String origin, String name, Bundle params, long time) throws RemoteException;
}
