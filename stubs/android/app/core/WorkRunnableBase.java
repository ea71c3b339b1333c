package app.core;

/** Stand-in for WorkManager's CancelWorkRunnable base as app.core.CancelWorkRunnable extends it (run, runInternal, cancelWorkById; work-runtime 2.7.1's runInternal and cancel(WorkManagerImpl, String) are package-private). */
public abstract class WorkRunnableBase implements Runnable {
    @Override
    public void run() {
        runInternal();
    }

    public abstract void runInternal();

    public void cancelWorkById(WorkManagerImpl workManager, String workSpecId) {
    }
}
