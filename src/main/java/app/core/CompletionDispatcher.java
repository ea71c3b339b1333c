package app.core;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

/**
 * Posts a {@link CancelListenerRunnable} to the given executor when a completed task
 * matches {@code j()} and a listener is still set.
 */
public final class CompletionDispatcher<TResult> implements TaskListener<TResult> {
  public final Executor executor;
  public final Object lock;
  public OnCanceledListener listener;
  
  public CompletionDispatcher(Executor executor, OnCanceledListener listener) {
    this.lock = new Object();
    this.executor = executor;
    this.listener = listener;
  }
  @Override
  public final void onComplete(Task<TResult> task) {
    if (!task.isCanceled())
      return; 
    // The lock covers only the null check. The listener can be cleared between this check and the
    // dispatch below.
    synchronized (this.lock) {
      if (this.listener == null)
        return; 
    } 
    this.executor.execute(new CancelListenerRunnable(this));
  }
}
