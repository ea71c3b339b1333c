package app.core;

/** Stand-in for WorkManager's work-runtime (not on the class path): WorkManagerImpl as app.core.CancelWorkRunnable and WorkContinuationImpl read it. */
public class WorkManagerImpl {
    public Room database;
    public WorkerConfiguration configuration;
    public Object scheduler;
}
