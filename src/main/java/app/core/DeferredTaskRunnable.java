/*
 * Holds an upload manager, a record and upload settings so that a deferred run can remove the
 * record, schedule an upload with the timeout, then upload the record with the retry count, delay
 * and force flag.
 */
package app.core;

public final class DeferredTaskRunnable implements Runnable {
  public final UploadManager uploader;
  public final DataRecord record;
  public final long timeout;
  public final int retryCount;
  public final long delay;
  public final boolean force;

  public DeferredTaskRunnable(UploadManager uploader, DataRecord record, long timeout, int retryCount, long delay, boolean force) {
    this.uploader = uploader;
    this.record = record;
    this.timeout = timeout;
    this.retryCount = retryCount;
    this.delay = delay;
    this.force = force;
  }

  @Override
  public final void run() {
    uploader.removeRecord(record);
    uploader.scheduleUpload(timeout, false);
    UploadManager.upload(uploader, record, retryCount, delay, true, force);
  }
}
