package app.core;

import java.util.List;

/** Stand-in for WorkManager's work-runtime (not on the class path): WorkManagerImpl as app.core.AlarmScheduler and WorkDeleter read it. */
public class WorkManagerCore {
    public WorkDatabase workDatabase;
    public WorkerConfiguration configuration;
    public List<Object> schedulers;
}
