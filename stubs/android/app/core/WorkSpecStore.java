package app.core;

/** Stand-in for WorkManager's work-runtime (not on the class path): WorkSpecDao. */
public interface WorkSpecStore {
}
