/*
 * Per-activity callbacks that, once each activity's start and resume have finished, report them to
 * the AppLifecycleTracker held by the ProcessLifecycleActivityCallbacks that registered this
 * object.
 */
package app.core;

import androidx.lifecycle.EmptyActivityLifecycleCallbacks;
import android.app.Activity;

public class PostLifecycleCallbacks extends EmptyActivityLifecycleCallbacks {
    public final ProcessLifecycleActivityCallbacks callbacks;

    public PostLifecycleCallbacks(ProcessLifecycleActivityCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        callbacks.owner.activityResumed();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        callbacks.owner.activityStarted();
    }
}
