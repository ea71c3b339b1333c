package app.core;

/** Stand-in for Play-services measurement internals (not served): the measurement upload manager (zzlh) the deferred upload tasks call. */
public class UploadManager {
    public final ServiceContext context;

    public UploadManager(ServiceContext context) {
        this.context = context;
    }

    public void removeRecord(DataRecord record) {
    }

    public void scheduleUpload(long delay, boolean force) {
    }

    public void update(Boolean value, boolean persist) {
    }

    public static void upload(UploadManager manager, DataRecord record, int retryCount, long delay, boolean scheduled, boolean force) {
    }
}
