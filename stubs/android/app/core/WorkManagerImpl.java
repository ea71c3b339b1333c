package app.core;

/** Stand-in for androidx.work.impl.WorkManagerImpl as app.core.CancelWorkRunnable and WorkContinuationImpl read it, by fields (work-runtime 2.7.1 keeps them private behind getWorkDatabase()/getConfiguration()/getSchedulers()). */
public class WorkManagerImpl {
    public androidx.work.impl.WorkDatabase database;
    public WorkerConfiguration configuration;
    public Object scheduler;
}
