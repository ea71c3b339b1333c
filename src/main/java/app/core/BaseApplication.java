package app.core;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import com.fenrazo.anat.MyApp;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt application base of MyApp: holds the application's graph (ApplicationComponent, built on
 * first use by LazySingleton) and injects MyApp when it is created.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    private final LazySingleton componentManager = new LazySingleton(new AppComponentSupplier(this));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationComponent) generatedComponent()).injectApp((MyApp) this);
        super.onCreate();
    }

    /** Supplies the graph of one application; LazySingleton builds it once. */
    public static final class AppComponentSupplier implements ComponentSupplier {
        public final Application application;

        public AppComponentSupplier(Application application) {
            this.application = application;
        }

        @Override
        public Object get() {
            return new ApplicationComponent(new ApplicationContextModule(application), new NetworkModule(), null);
        }
    }
}
