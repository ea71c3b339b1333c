package app.core;

/** Stand-in for WorkManager's IdGenerator as app.core.WorkerConfiguration builds it, with no arguments (work-runtime 2.7.1's only constructor takes a WorkDatabase). */
public class IdGenerator {
}
