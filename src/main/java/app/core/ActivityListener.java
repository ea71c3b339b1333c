/*
 * Declares a lifecycle observer that is given an owner and a lifecycle event to attach to.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface ActivityListener extends LifecycleObserver {
  void attachListener(LifecycleOwner lifecycleOwner, Lifecycle.Event connection);
}
