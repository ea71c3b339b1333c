package app.core;

/** Stand-in for WorkManager's CancelWorkRunnable base under the names app.core.WorkDeleter uses (execute, cancelWork; work-runtime 2.7.1's runInternal and cancel(WorkManagerImpl, String) are package-private). */
public abstract class WorkCancelTask implements Runnable {
    @Override
    public void run() {
        execute();
    }

    public abstract void execute();

    public void cancelWork(WorkManagerCore workManager, String workSpecId) {
    }
}
