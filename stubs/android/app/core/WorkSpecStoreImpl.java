package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for WorkManager's WorkSpecDao_Impl unfinished-work-by-name query under the name app.core.WorkDeleter calls (getWorkIdsFor; work-runtime 2.7.1 has getUnfinishedWorkWithName), kept in memory; WorkDeleter casts the real WorkDatabase.workSpecDao() to it. */
public class WorkSpecStoreImpl {
    public final Map<String, List<String>> idsByName = new HashMap<>();

    public synchronized List<String> getWorkIdsFor(String name) {
        List<String> ids = idsByName.get(name);
        return ids == null ? new ArrayList<>() : new ArrayList<>(ids);
    }
}
