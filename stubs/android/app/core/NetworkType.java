package app.core;

/** Stand-in for WorkManager's work-runtime (not on the class path): androidx.work.NetworkType. */
public enum NetworkType {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED
}
