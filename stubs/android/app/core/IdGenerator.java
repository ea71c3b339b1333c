package app.core;

/** Stand-in for WorkManager's work-runtime (not on the class path): the id generator held by app.core.WorkerConfiguration. */
public class IdGenerator {
}
