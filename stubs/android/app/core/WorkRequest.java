package app.core;

import java.util.UUID;

/** Stand-in for WorkManager's work-runtime (not on the class path): androidx.work.WorkRequest's id. */
public class WorkRequest {
    public final UUID id = UUID.randomUUID();

    public String getStringId() {
        return id.toString();
    }
}
