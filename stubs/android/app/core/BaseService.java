package app.core;

/** Stand-in for WorkManager's RunnableScheduler base (androidx.work, not served), extended by app.core.AppService and held by app.core.WorkerConfiguration. */
public class BaseService {
}
