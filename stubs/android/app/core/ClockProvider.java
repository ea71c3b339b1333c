package app.core;

/** Stand-in for WorkManager's work-runtime (not on the class path): the Clock interface of WorkerConfiguration with its log tag. */
public interface ClockProvider {
    String TAG = WorkLogger.tagWithPrefix("Clock");

    long currentTimeMillis();
}
