package app.core;

import androidx.work.impl.model.SystemIdInfo;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for WorkManager's SystemIdInfoDao_Impl under the names app.core.AlarmScheduler calls (getRecord, insertRecord; work-runtime 2.7.1 has getSystemIdInfo, insertSystemIdInfo), kept in memory, holding the real SystemIdInfo; AlarmScheduler casts the real WorkDatabase.systemIdInfoDao() to it. */
public class AlarmIdDaoImpl {
    private final Map<String, SystemIdInfo> records = new HashMap<>();

    public synchronized SystemIdInfo getRecord(String workSpecId) {
        return records.get(workSpecId);
    }

    public synchronized void insertRecord(SystemIdInfo record) {
        records.put(record.workSpecId, record);
    }
}
