package app.core;

/** Stand-in for WorkManager's work-runtime (not on the class path): SystemAlarmDispatcher's task executor, read by app.core.ConstraintsCommandHandler. */
public class AlarmDispatcher {
    public FilterOptions taskExecutor;
}
