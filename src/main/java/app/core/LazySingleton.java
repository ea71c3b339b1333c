package app.core;

/**
 * Creates the application component on first use, guarded by double-checked locking.
 */
public final class LazySingleton implements ValueProvider<Object> {

    public final ComponentSupplier component;
    /**
     * Volatile so threads reading without the lock see a fully built component.
     */
    public volatile Object instance;
    public final Object lock = new Object();

    public LazySingleton(ComponentSupplier component) {
        this.component = component;
    }

    @Override
    public Object getValue() {
        if (instance == null) {
            synchronized (lock) {
                // Second check inside the lock stops two threads that both saw null from building
                // two components.
                if (instance == null) {
                    // Assumes the supplier is always an AppComponentSupplier; any other type
                    // throws ClassCastException here.
                    GeneratedApplication.AppComponentSupplier supplier = (GeneratedApplication.AppComponentSupplier) this.component;
                    AppContextModule contextModule = new AppContextModule(supplier.this$0);
                    AppUtils.INSTANCE.checkBuilderRequirement(contextModule, AppContextModule.class);
                    NetworkModule networkModule = new NetworkModule();
                    instance = new AppComponent(contextModule, networkModule, null);
                }
            }
        }
        return instance;
    }
}
