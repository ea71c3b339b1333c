package app.core;

/** Stand-in for WorkManager's work-runtime (not on the class path): SystemIdInfo (work spec id and alarm id). */
public class AlarmIdRecord {
    public final String workSpecId;
    public final int systemId;

    public AlarmIdRecord(String workSpecId, int systemId) {
        this.workSpecId = workSpecId;
        this.systemId = systemId;
    }
}
