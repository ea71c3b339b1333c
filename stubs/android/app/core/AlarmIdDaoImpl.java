package app.core;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for WorkManager's work-runtime (not on the class path): SystemIdInfoDao_Impl, kept in memory. */
public class AlarmIdDaoImpl {
    private final Map<String, AlarmIdRecord> records = new HashMap<>();

    public synchronized AlarmIdRecord getRecord(String workSpecId) {
        return records.get(workSpecId);
    }

    public synchronized void insertRecord(AlarmIdRecord record) {
        records.put(record.workSpecId, record);
    }
}
