package app.core;

import dagger.hilt.android.ActivityRetainedLifecycle;

import java.util.HashSet;
import java.util.Set;

/**
 * The lifecycle of an activity-retained component: listeners hear once when the retained
 * component is cleared (its activity finished for good).
 */
public final class RetainedLifecycleImpl implements ActivityRetainedLifecycle {
    private final Set<OnClearedListener> listeners = new HashSet<>();
    private boolean cleared;

    @Override
    public void addOnClearedListener(OnClearedListener listener) {
        if (cleared) throw new IllegalStateException("The retained lifecycle is already cleared");
        listeners.add(listener);
    }

    @Override
    public void removeOnClearedListener(OnClearedListener listener) {
        listeners.remove(listener);
    }

    /** Tells every listener, once. */
    public void dispatchOnCleared() {
        cleared = true;
        for (OnClearedListener listener : new HashSet<>(listeners)) {
            listener.onCleared();
        }
    }
}
