/*
 * Application-wide activity callbacks that feed start, stop, resume and pause counts into an
 * AppLifecycleTracker. Starts and resumes are reported through a PostLifecycleCallbacks registered
 * on each activity before it is created; stops and pauses decrement the tracker's counters here.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.EmptyActivityLifecycleCallbacks;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

public class ProcessLifecycleActivityCallbacks extends EmptyActivityLifecycleCallbacks {

    public final AppLifecycleTracker owner;

    public ProcessLifecycleActivityCallbacks(AppLifecycleTracker processLifecycleOwner) {
        this.owner = processLifecycleOwner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Per-activity pre and post callbacks exist only from API 29, so below it the tracker's
        // dispatch listener is attached to the report fragment found by its tag.
        if (Build.VERSION.SDK_INT < 29) {
            int marker = LifecycleReportFragment.marker;
            ((LifecycleReportFragment) activity.getFragmentManager().findFragmentByTag(
                    "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")).dispatchListener = owner.dispatchListener;
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        activity.registerActivityLifecycleCallbacks(
                new PostLifecycleCallbacks(this));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        int stoppedActivities = --owner.startedCount;
        // ON_STOP is sent only when the last started activity stops and a pause has already been
        // sent.
        if (stoppedActivities == 0 && owner.pauseSent) {
            owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            owner.stopSent = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        int pausedActivities = --owner.resumedCount;
        if (pausedActivities == 0) {
            // Once no activity is resumed, the pause is not handled at once: the tracker's delayed
            // runnable is posted to run 700 ms later.
            owner.handler.postDelayed(owner.delayedPauseRunnable, 700L);
        }
    }
}
