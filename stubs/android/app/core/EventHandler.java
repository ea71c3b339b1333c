package app.core;

import android.os.Bundle;

/** Stand-in for Play-services measurement internals (not served): the IEventHandlerProxy interface. */
public interface EventHandler {
    void onEvent(String origin, String name, Bundle params, long time);

    int getCount();
}
