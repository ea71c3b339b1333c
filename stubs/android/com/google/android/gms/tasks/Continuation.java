package com.google.android.gms.tasks;

/** Stand-in for play-services-tasks' Continuation (Play-services internals are stood in for here), run by app.core.ContinuationExecutorTask. */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
