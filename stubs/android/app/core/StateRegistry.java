package app.core;

import android.os.Bundle;
import androidx.arch.core.internal.SafeIterableMap;

/** Stand-in for savedstate's SavedStateRegistry as app.core.SavedStateController reads it (restored flag, restored bundle, component map); the real registry keeps these private. */
public final class StateRegistry {
    public boolean restored;
    public Bundle restoredState;
    public final SafeIterableMap<String, SavedStateValue> components = new SafeIterableMap<>();

    public interface SavedStateValue {
        Bundle toBundle();
    }
}
