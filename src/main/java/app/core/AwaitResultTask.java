/*
 * Runs on a worker thread and reads a config value for the owner's current identity into a shared
 * AtomicReference. It then wakes whichever thread waits on that reference's monitor.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class AwaitResultTask implements Runnable {
    public final UploadManager owner;
    public final AtomicReference result;

    public AwaitResultTask(UploadManager uploadManager, AtomicReference atomicReference) {
        this.owner = uploadManager;
        this.result = atomicReference;
    }

    @Override
    public final void run() {
        synchronized (this.result) {
            try {
                AtomicReference atomicReference = this.result;
                ServiceContext context = this.owner.context;
                atomicReference.set(context.config.getValue(context.identity().getId(), ConfigFlags.RESULT_KEY));
            } finally {
                // Notifying inside finally wakes the waiter even if the lookup throws; in that
                // case the reference keeps whatever value it held before.
                this.result.notify();
            }
        }
    }
}
