package app.core;

import android.os.RemoteException;
import android.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Stand-in for Play-services measurement internals (not served): the measurement API object whose listener list app.core.MeasurementListenerRegistrar fills. */
public class MeasurementService {
    public final List<Pair<MeasurementListenerRegistrar.MeasurementEventListener, ListenerAdapter>> listeners = new ArrayList<>();
    public RemoteApi remoteApi;
    public Executor executor = Runnable::run;

    public interface RemoteApi {
        void registerOnMeasurementEventListener(ListenerAdapter adapter) throws RemoteException;
    }
}
