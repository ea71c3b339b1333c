package app.core;

import androidx.lifecycle.LifecycleOwner;

/**
 * Adds attaching a Request2 tied to a lifecycle owner to the inherited callbacks.
 */
public interface ActivityListener extends ActivityCallbacks {
  void attachListener(LifecycleOwner lifecycleOwner, Request2 connection);
}
