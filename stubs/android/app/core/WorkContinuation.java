package app.core;

/** Stand-in for WorkManager's work-runtime (not on the class path): androidx.work.WorkContinuation, extended by app.core.WorkContinuationImpl. */
public abstract class WorkContinuation {
}
