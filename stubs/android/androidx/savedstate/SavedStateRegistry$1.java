package androidx.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.core.StateRegistry;

/** Stand-in for the anonymous lifecycle observer of savedstate 1.0's SavedStateRegistry (a private lambda in the served 1.2.1), added by app.core.SavedStateController. */
public final class SavedStateRegistry$1 implements LifecycleEventObserver {
    public SavedStateRegistry$1(StateRegistry registry) {
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
