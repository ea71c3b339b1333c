/*
 * Hands out a single application component. It is built from the application held by the Hilt
 * component supplier the first time generatedComponent is called, and the same object is returned
 * afterwards.
 */
package app.core;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.Preconditions;

/**
 * Creates the application component on first use, guarded by double-checked locking.
 */
public final class LazySingleton implements GeneratedComponentManager<Object> {

    public final ComponentSupplier component;
    /**
     * Volatile, so a thread that sees a non-null value on the unlocked first check also sees the
     * fully built component.
     */
    public volatile Object instance;
    public final Object lock = new Object();

    public LazySingleton(ComponentSupplier component) {
        this.component = component;
    }

    @Override
    public Object generatedComponent() {
        if (instance == null) {
            synchronized (lock) {
                // The second check stops a thread that waited on the lock from building a second
                // component.
                if (instance == null) {
                    // Assumes the supplier is BaseApplication.AppComponentSupplier, so any other
                    // supplier type throws ClassCastException on the first call.
                    BaseApplication.AppComponentSupplier supplier = (BaseApplication.AppComponentSupplier) this.component;
                    ApplicationContextModule contextModule = new ApplicationContextModule(supplier.application);
                    Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
                    NetworkModule networkModule = new NetworkModule();
                    instance = new ApplicationComponent(contextModule, networkModule, null);
                }
            }
        }
        return instance;
    }
}
