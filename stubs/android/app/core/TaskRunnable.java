package app.core;

import com.google.android.gms.tasks.Task;

/** Stand-in for play-services-tasks' obfuscated continuation runnable (zzd) that app.core.ContinuationExecutorTask posts: runs the continuation on the finished task and completes the next one. */
public final class TaskRunnable implements Runnable {
    public final ContinuationExecutorTask owner;
    public final Task task;

    public TaskRunnable(ContinuationExecutorTask owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        TaskImpl next = owner.completionSource;
        Object value = null;
        Exception failure = null;
        try {
            value = owner.continuation.then(task);
        } catch (Exception e) {
            failure = e;
        }
        synchronized (next.lock) {
            if (next.complete) {
                return;
            }
            next.complete = true;
            next.result = value;
            next.exception = failure;
        }
        next.listeners.flush(next);
    }
}
