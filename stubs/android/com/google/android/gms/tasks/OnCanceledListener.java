package com.google.android.gms.tasks;

/** Stand-in for play-services-tasks' OnCanceledListener (Play-services internals are stood in for here), held by app.core.CompletionDispatcher. */
public interface OnCanceledListener {
    void onCanceled();
}
