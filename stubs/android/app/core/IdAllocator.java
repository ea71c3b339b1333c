package app.core;

/** Stand-in for WorkManager's work-runtime (not on the class path): IdGenerator, whose class app.core.AlarmScheduler locks on. */
public class IdAllocator {
}
