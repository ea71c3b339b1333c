package app.core;

import androidx.work.impl.model.Preference;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for WorkManager's PreferenceDao_Impl under the name app.core.AlarmScheduler calls (insertEntry; work-runtime 2.7.1 has insertPreference), kept in memory, taking the real Preference; AlarmScheduler casts the real WorkDatabase.preferenceDao() to it. */
public class KeyValueDaoImpl {
    private final Map<String, Long> values = new HashMap<>();

    public synchronized Long getLongValue(String key) {
        return values.get(key);
    }

    public synchronized void insertEntry(Preference entry) {
        values.put(entry.mKey, entry.mValue);
    }
}
