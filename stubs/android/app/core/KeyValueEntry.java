package app.core;

/** Stand-in for WorkManager's work-runtime (not on the class path): Preference (key and long value). */
public class KeyValueEntry {
    public final String key;
    public final Long value;

    public KeyValueEntry(String key, long value) {
        this.key = key;
        this.value = value;
    }
}
