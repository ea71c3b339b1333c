/*
 * Task listener that, once the source task completes, hands the finished task to its executor so
 * the continuation runs there instead of on the completing thread.
 */
package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

public final class ContinuationExecutorTask<TResult, TContinuationResult> implements TaskListener<TResult> {

  public final Executor executor;
  public final Continuation<TResult, TContinuationResult> continuation;
  public final TaskImpl<TContinuationResult> completionSource;

  @Override
  public final void onComplete(Task<TResult> it) {
    // The runnable receives this listener, whose fields hold the continuation and the result task
    // it completes.
    executor.execute(new TaskRunnable(this, it));
  }

  public ContinuationExecutorTask(Executor executor,
      Continuation<TResult, TContinuationResult> taskContinuation,
      TaskImpl<TContinuationResult> resultTask) {
    this.executor = executor;
    this.continuation = taskContinuation;
    this.completionSource = resultTask;
  }
}
