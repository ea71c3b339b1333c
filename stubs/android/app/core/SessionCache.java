package app.core;

import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase Remote Config's ConfigCacheClient state (firebase-config is not served) that app.core.ApplyResultCallback sets: the client table and the cached task. */
public class SessionCache {
    public static final Map<String, SessionCache> instances = new HashMap<>();
    public Task<ConfigInput> currentTask;
}
