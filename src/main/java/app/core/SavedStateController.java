/*
 * Connects a SavedStateRegistryOwner to a StateRegistry. restoreState must be called once while
 * the owner's lifecycle is still INITIALIZED, and saveState writes the registry's contents into an
 * outgoing Bundle. Both use the same bundle key, so what one save writes is what the next restore
 * reads.
 */
package app.core;

import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry$1;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;
import java.util.Objects;

public final class SavedStateController {

  public final SavedStateRegistryOwner owner;

  public final StateRegistry registry;

  public SavedStateController(SavedStateRegistryOwner owner) {
    this.owner = owner;
    this.registry = new StateRegistry();
  }

  public void restoreState(Bundle savedState) {
    Lifecycle lifecycle = owner.getLifecycle();
    // The cast assumes the lifecycle is a LifecycleRegistry, and any state past INITIALIZED
    // throws.
    if (((LifecycleRegistry) lifecycle).getCurrentState() != Lifecycle.State.INITIALIZED) {
      throw new IllegalStateException("Restarter must be created only during "
              + "owner's initialization stage");
    }
    lifecycle.addObserver(new Recreator(owner));
    StateRegistry registry = this.registry;
    // A second restore throws even when the first had a null bundle, because restored is set
    // either way.
    if (registry.restored) {
      throw new IllegalStateException("SavedStateRegistry was already restored.");
    }
    // A null savedState leaves restoredState as it was.
    if (savedState != null) {
      registry.restoredState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
    }
    lifecycle.addObserver(new SavedStateRegistry$1(registry));
    registry.restored = true;
  }

  public void saveState(Bundle outBundle) {
    StateRegistry registry = this.registry;
    Objects.requireNonNull(registry);

    Bundle persistedState = new Bundle();
    // Restored entries are copied first, so keys that no component claims this time are carried
    // forward. A component's fresh bundle then overwrites its own key.
    if (registry.restoredState != null) {
      persistedState.putAll(registry.restoredState);
    }
    
    // iteratorWithAdditions also visits components registered while the loop runs.
    SafeIterableMap.IteratorWithAdditions iterator = registry.components.iteratorWithAdditions();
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
