package app.core;

import java.util.List;

/** Stand-in for WorkManager's work-runtime (not on the class path): Schedulers.schedule, as app.core.CancelWorkRunnable and WorkDeleter call it. */
public final class SchedulerUtils {
    public static void reschedulePendingWork(WorkerConfiguration configuration, Room database, Object scheduler) {
    }

    public static void schedule(WorkerConfiguration configuration, Room database, List<Object> schedulers) {
    }
}
