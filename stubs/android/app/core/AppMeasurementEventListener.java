package app.core;

import android.os.Bundle;

/** Stand-in for Play-services measurement internals (not served): the event listener interface app.core.AppMeasurementEventRelay implements. */
public interface AppMeasurementEventListener {
    void onEvent(String origin, String name, Bundle params, long time);
}
