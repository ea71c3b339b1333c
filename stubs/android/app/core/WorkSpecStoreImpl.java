package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for WorkManager's work-runtime (not on the class path): WorkSpecDao_Impl's unfinished-work-by-name query, kept in memory. */
public class WorkSpecStoreImpl implements WorkSpecStore {
    public final Map<String, List<String>> idsByName = new HashMap<>();

    public synchronized List<String> getWorkIdsFor(String name) {
        List<String> ids = idsByName.get(name);
        return ids == null ? new ArrayList<>() : new ArrayList<>(ids);
    }
}
