package app.core;

/** Stand-in for WorkManager's work-runtime (not on the class path): androidx.work.ProgressUpdater, implemented by app.core.WorkProgressUpdater (which declares none of its members). */
public interface ProgressUpdater {
}
