package app.core;

import java.util.List;

/** Stand-in for WorkManager's Schedulers.schedule under the names app.core.CancelWorkRunnable and WorkDeleter call, with app.core.WorkerConfiguration (work-runtime 2.7.1's takes androidx.work.Configuration and a List<Scheduler>). */
public final class SchedulerUtils {
    public static void reschedulePendingWork(WorkerConfiguration configuration, androidx.work.impl.WorkDatabase database, Object scheduler) {
    }

    public static void schedule(WorkerConfiguration configuration, androidx.work.impl.WorkDatabase database, List<Object> schedulers) {
    }
}
