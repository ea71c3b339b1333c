package app.core;

import com.google.android.gms.tasks.Task;

/** Stand-in for play-services-tasks' obfuscated internal listener interface (zzq) that app.core.CompletionDispatcher and ContinuationExecutorTask implement. */
public interface TaskListener<TResult> {
    void onComplete(Task<TResult> task);
}
