/*
 * Wraps a provider so that its get runs at most once, and the stored result is returned on every
 * later call, using double-checked locking on the volatile instance field.
 */
package app.core;

import javax.inject.Provider;
public final class ScopedProvider implements Provider {

  public static final Object UNINITIALIZED = new Object();

  public volatile Provider provider;

  public volatile Object instance = UNINITIALIZED;

  public ScopedProvider(Provider provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();
          // If provider.get re-entered this same get on this thread and stored a different object,
          // checkSameInstance throws IllegalStateException.
          checkSameInstance(instance, result);
          instance = result;
          // Dropping the delegate lets it be garbage collected once the instance exists.
          provider = null;
        }
      }
    }
    return result;
  }

  public static Object checkSameInstance(Object hadInstance, Object gotInstance) {
    if (hadInstance != UNINITIALIZED && hadInstance != gotInstance) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + hadInstance
              + " & "
              + gotInstance
              + ". This is likely due to a circular dependency.");
    }
    return gotInstance;
  }
}
