package com.google.android.gms.tasks;

/** Stand-in for play-services-tasks' SuccessContinuation (Play-services internals are stood in for here), implemented by app.core.ApplyResultCallback and ThenStep. */
public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
