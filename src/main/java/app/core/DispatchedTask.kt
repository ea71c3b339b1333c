/*
 * Resumes a suspended continuation on a scheduler thread with a stored state, choosing between
 * success, exception and cancellation. run takes the state once through takeState and installs the
 * continuation's thread context for the resume. It restores that context in a finally block.
 * Subclasses supply delegate and takeState, and getExceptionalResult treats only a
 * CompletedExceptionally state as a failure. A throwable escaping the resume and a failure of
 * afterTask both go to handleFatalException, which reports them to the context's exception
 * handler.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Scheduler task that resumes [delegate] with the state returned by [takeState].
 */
abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int
) : SchedulerTask() {
    public abstract val delegate: Continuation<T>

    /**
     * Called once per run, before the thread context is installed; its value is then classified by
     * getExceptionalResult.
     */
    public abstract fun takeState(): Any?

    public open fun onCancellation(state: Any?, cause: Throwable) {}


    @Suppress("UNCHECKED_CAST")
    public open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    /**
     * Only a CompletedExceptionally state yields a cause; any other state, null included, counts
     * as a success.
     */
    public open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    public fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            // When both steps failed, the afterTask failure becomes a suppressed exception of the
            // run failure, so one error is reported.
            exception.addSuppressed(finallyException)
        }

        val cause = exception ?: finallyException
        val reason = "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        handleCoroutineException(this.delegate.context, CoroutinesInternalError(reason, cause!!))
    }

    final override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            // A delegate that is not a DispatchedContinuation throws here and ends up in
            // handleFatalException.
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            val state = takeState()
            val oldValue = context.updateThreadContext(delegate.countOrElement)
            try {
                val exception = getExceptionalResult(state)
                // Cancellation is checked only for a successful state in a cancellable resume
                // mode; an exceptional state is delivered even if the job is cancelled.
                val job = if (exception == null && resumeMode.isCancellableMode) context[Job] else null
                // A job that is no longer active turns the resume into a failure with its
                // cancellation exception, after onCancellation has seen the state.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else {
                    if (exception != null) {
                        continuation.resumeWith(Result.failure(exception))
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            } finally {
                context.restoreThreadContext(oldValue)
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // afterTask() always runs; its failure is reported together with any failure above
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }
}
