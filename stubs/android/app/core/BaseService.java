package app.core;

/** Stand-in for WorkManager's RunnableScheduler, extended by app.core.AppService and held by app.core.WorkerConfiguration (work-runtime 2.7.1's androidx.work.RunnableScheduler is an interface with members AppService does not implement). */
public class BaseService {
}
