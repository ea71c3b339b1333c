package app.core;

/** Stand-in for WorkManager's work-runtime (not on the class path): impl.Processor, held by app.core.WorkContinuationImpl. */
public class Processor {
}
