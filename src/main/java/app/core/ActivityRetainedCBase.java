package app.core;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The graph's activity-retained component as Hilt's managers see it: it outlives configuration
 * changes, builds the activity components and holds the retained lifecycle.
 */
public abstract class ActivityRetainedCBase implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /** A new builder of one activity's component. */
    public abstract ActivityComponentBuilder getActivityBuilder();

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return getActivityBuilder();
    }
}
