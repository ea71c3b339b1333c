package app.core;

import com.fenrazo.anat.MyApp;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application's graph as Hilt's managers see it: it injects MyApp and builds the
 * activity-retained (and service) components.
 */
public abstract class AppComponentBase implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {

    public abstract void injectApp(MyApp app);

    /** A new builder of a service's component. */
    public abstract ServiceComponentBuilder getComponentBuilder();

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return getComponentBuilder();
    }
}
