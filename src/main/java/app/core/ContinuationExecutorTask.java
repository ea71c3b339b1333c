package app.core;

import java.util.concurrent.Executor;

public final class ContinuationExecutorTask<TResult, TContinuationResult> implements TaskListener<TResult> {

  public final Executor executor;
  public final TaskContinuation<TResult, TContinuationResult> continuation;
  public final ResultTask<TContinuationResult> completionSource;

  @Override
  public final void onComplete(Task<TResult> it) {
    // The continuation never runs on the completing thread. It is handed to the executor inside a
    // TaskRunnable.
    executor.execute(new TaskRunnable(this, it));
  }

  public ContinuationExecutorTask(Executor executor,
      TaskContinuation<TResult, TContinuationResult> taskContinuation,
      ResultTask<TContinuationResult> resultTask) {
    this.executor = executor;
    this.continuation = taskContinuation;
    this.completionSource = resultTask;
  }
}
