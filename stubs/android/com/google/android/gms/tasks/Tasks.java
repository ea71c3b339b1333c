package com.google.android.gms.tasks;

/** Stand-in for play-services-tasks' Tasks.forResult (Play-services internals are stood in for here), used by app.core.ApplyResultCallback and ThenStep. */
public final class Tasks {
    public static <TResult> Task<TResult> forResult(TResult result) {
        return Task.forResult(result);
    }
}
