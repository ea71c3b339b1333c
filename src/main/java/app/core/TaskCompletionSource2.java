/*
 * Completes its TaskImpl once, with either a result or an exception. The completion check and the
 * write happen together under task.lock, so the first caller wins and later calls return false.
 * Listeners are flushed after the lock is released.
 */
package app.core;

import com.google.android.gms.common.internal.Preconditions;
public class TaskCompletionSource2<TResult> {
  public final TaskImpl<TResult> task = new TaskImpl<>();

  public TaskCompletionSource2() {}

  public boolean setResult(TResult result) {
    TaskImpl<TResult> task = this.task;
    // A null result is allowed and still counts as completion.
    synchronized (task.lock) {
      if (task.complete) {
        return false;
      }
      task.complete = true;
      task.result = result;
    }
    // Runs after the synchronized block, so listeners are not called while task.lock is held.
    task.listeners.flush(task);
    return true;
  }

  public boolean setException(Exception exception) {
    TaskImpl<TResult> task = this.task;
    // A null exception throws before the lock is taken and leaves the task incomplete.
    Preconditions.checkNotNull(exception, "Exception must not be null");
    synchronized (task.lock) {
      if (task.complete) {
        return false;
      }
      task.complete = true;
      task.exception = exception;
    }
    task.listeners.flush(task);
    return true;
  }
}
