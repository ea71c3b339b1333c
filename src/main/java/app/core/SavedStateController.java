package app.core;

import android.os.Bundle;

import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry$1;

import java.util.Map;
import java.util.Objects;

public final class SavedStateController {

  public final SavedStateOwner owner;

  public final StateRegistry registry;

  public SavedStateController(SavedStateOwner owner) {
    this.owner = owner;
    this.registry = new StateRegistry();
  }

  /**
   * Call once, while the owner's lifecycle is still INITIALIZED. A later or second call throws
   * IllegalStateException.
   */
  public void restoreState(Bundle savedState) {
    Dispatch lifecycle = owner.getLifecycle();
    if (((ActionExecutor) lifecycle).currentState != Dispatch.LifecycleState.INITIALIZED) {
      throw new IllegalStateException("Restarter must be created only during "
              + "owner's initialization stage");
    }
    lifecycle.addObserver(new Recreator(owner));
    StateRegistry registry = this.registry;
    if (registry.restored) {
      throw new IllegalStateException("SavedStateRegistry was already restored.");
    }
    if (savedState != null) {
      // This key must match the one saveState writes. A null savedState leaves restoredState null.
      registry.restoredState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
    }
    lifecycle.addObserver(new SavedStateRegistry$1(registry));
    // Set only after both observers are registered.
    registry.restored = true;
  }

  public void saveState(Bundle outBundle) {
    StateRegistry registry = this.registry;
    Objects.requireNonNull(registry);

    Bundle persistedState = new Bundle();
    // Restored entries that were never re-registered are carried forward. A live component with
    // the same key overwrites its entry.
    if (registry.restoredState != null) {
      persistedState.putAll(registry.restoredState);
    }
    
    ComponentMap.EntryIterator iterator = registry.components.entryIterator();
    while (iterator.hasNext()) {
      Map.Entry<String, StateRegistry.SavedStateValue> entry = (Map.Entry) iterator.next();
      String key = entry.getKey();
      StateRegistry.SavedStateValue repo = entry.getValue();
      Bundle state = repo.toBundle();

      persistedState.putBundle(key, state);
    }

    outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", persistedState);
  }
}
