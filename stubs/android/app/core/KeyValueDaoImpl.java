package app.core;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for WorkManager's work-runtime (not on the class path): PreferenceDao_Impl, kept in memory. */
public class KeyValueDaoImpl {
    private final Map<String, Long> values = new HashMap<>();

    public synchronized Long getLongValue(String key) {
        return values.get(key);
    }

    public synchronized void insertEntry(KeyValueEntry entry) {
        values.put(entry.key, entry.value);
    }
}
