package app.core;

import java.util.List;

/** Stand-in for WorkManager's WorkManagerImpl as app.core.AlarmScheduler and WorkDeleter read it, by fields (work-runtime 2.7.1 keeps them private behind getters); the database is the real androidx.work.impl.WorkDatabase. */
public class WorkManagerCore {
    public androidx.work.impl.WorkDatabase workDatabase;
    public WorkerConfiguration configuration;
    public List<Object> schedulers;
}
