package app.core;

/** Stand-in for WorkManager's work-runtime (not on the class path): CancelWorkRunnable's base (run, runInternal, cancelWorkById). */
public abstract class WorkRunnableBase implements Runnable {
    @Override
    public void run() {
        runInternal();
    }

    public abstract void runInternal();

    public void cancelWorkById(WorkManagerImpl workManager, String workSpecId) {
    }
}
