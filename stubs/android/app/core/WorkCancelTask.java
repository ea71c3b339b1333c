package app.core;

/** Stand-in for WorkManager's work-runtime (not on the class path): CancelWorkRunnable's base as app.core.WorkDeleter extends it (execute, cancelWork). */
public abstract class WorkCancelTask implements Runnable {
    @Override
    public void run() {
        execute();
    }

    public abstract void execute();

    public void cancelWork(WorkManagerCore workManager, String workSpecId) {
    }
}
