package app.core;

/** Stand-in for WorkManager's SystemAlarmDispatcher as app.core.ConstraintsCommandHandler reads it: a public taskExecutor field (work-runtime 2.7.1 keeps it private behind a package-private getTaskExecutor()). */
public class AlarmDispatcher {
    public FilterOptions taskExecutor;
}
