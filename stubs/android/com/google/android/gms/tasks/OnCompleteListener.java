package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' OnCompleteListener (play-services-tasks is not served here).
 */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
