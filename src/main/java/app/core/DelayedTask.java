/*
 * Keeps one process-wide Handler shared by every subclass, created lazily on the main looper of
 * the component's context. Each task posts its own DelayedRunnable built from itself and the
 * component, and records when it was posted. Scheduling always cancels first, so a repeated call
 * replaces any pending post instead of adding a second one.
 */
package app.core;

import android.os.Handler;
import com.google.android.gms.common.util.DefaultClock;

import java.util.Objects;

/**
 * Runs a task after a delay on a handler bound to the main looper.
 */
public abstract class DelayedTask {
    /**
     * Volatile so the unsynchronized fast-path read in getHandler sees a fully published handler.
     */
    public static volatile Handler sHandler;

    public final AppComponent analytics;
    public final Runnable runnable;
    /**
     * Zero means no post is pending; set to the wall-clock time when a post is queued.
     */
    public volatile long lastPostTime;

    public DelayedTask(AppComponent appComponent) {
        Objects.requireNonNull(appComponent, "null reference");
        analytics = appComponent;
        runnable = new DelayedRunnable(this, appComponent);
    }

    public abstract void onRun(); // Abstract execution method

    public final void postDelayed2(long delayMillis) {
        cancel();
        // A negative delay leaves the task cancelled and posts nothing.
        if (delayMillis >= 0) {
            ((DefaultClock) analytics.getClock()).getClass();
            lastPostTime = System.currentTimeMillis();
            // postDelayed returns false when the message cannot be queued; the failure is logged
            // with the requested delay.
            if (!getHandler().postDelayed(runnable, delayMillis)) {
                analytics.getLogger().errors
                        .logError("Failed to schedule delayed post. time", delayMillis);
            }
        }
    }

    public final Handler getHandler() {
        if (sHandler != null) return sHandler;

        // Double-checked locking on the class so concurrent first calls create only one handler.
        synchronized (DelayedTask.class) {
            if (sHandler == null) {
                sHandler = new LooperHandler(analytics.getContext().getMainLooper());
            }
            return sHandler;
        }
    }

    public final void cancel() {
        // removeCallbacks drops every pending post of this runnable on the shared handler.
        lastPostTime = 0;
        getHandler().removeCallbacks(runnable);
    }
}
