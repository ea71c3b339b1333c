// Stand-in for the kotlinx.coroutines internals (internal in kotlinx-coroutines-core 1.7.3, so
// another module cannot use or override them) that app.core's copied coroutine pieces name:
// DeferredAwaitable, DispatchedTask, EventLoop, JobNode and ThreadContext. Only the members
// those pieces call, with the plain behaviour their names say.
package app.core

import kotlinx.coroutines.DisposableHandle
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** The job type DispatchedTask looks up in a context: kotlinx's public Job. */
typealias Job = kotlinx.coroutines.Job

/** A state marker. */
class Symbol(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}

/** The accumulator ThreadContext folds the thread-context elements into. */
class ThreadState(val context: CoroutineContext, n: Int) {
    val diff = arrayOfNulls<Any?>(n)
    var i = 0
}

/** A failed completion state. */
open class CompletedExceptionally(val cause: Throwable)

/** The state of a job that is not complete yet. */
interface Incomplete {
    val isActive: Boolean
    val list: NodeList?
}

/** The list of completion handlers of a job. */
class NodeList

/** The active empty job state. */
val EMPTY_ACTIVE: Any = Symbol("EMPTY_ACTIVE")

/** Unwraps a completed state for its value. */
fun Any?.unboxState(): Any? = this

/** A job completion handler node. */
abstract class CompletionHandlerBase {
    open fun remove(): Boolean = true
}

/** The job state holder JobNode reads and swaps. */
open class JobSupport(active: Boolean) {
    val _state = AtomicReference<Any?>(if (active) EMPTY_ACTIVE else null)
    val state: Any? get() = _state.get()

    /** A continuation that waits for a job; it suspends until resumed by its completion handler. */
    class AwaitContinuation<T>(val delegate: Continuation<T>, val job: JobSupport) {
        private var handle: DisposableHandle? = null

        fun disposeOnCancellation(handle: DisposableHandle?) {
            this.handle = handle
        }

        fun getResult(): Any? = COROUTINE_SUSPENDED
    }
}

/** The completion handler that resumes an awaiting continuation. */
class ResumeOnCompletion(val job: JobSupport, val continuation: JobSupport.AwaitContinuation<*>)

/** The base of DeferredAwaitable: a job that runs in a context. */
abstract class AbstractCoroutine<T>(val context: CoroutineContext, active: Boolean) : JobSupport(active) {
    fun nextState(): Any? = state

    fun tryWait(state: Any?): Int = 0

    fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: ResumeOnCompletion): DisposableHandle? = null
}

/** A job with a result to await. */
interface Deferred<T> {
    suspend fun await(): T
}

/** What a dispatched task runs its completion bookkeeping on. */
interface TaskContext {
    fun afterTask()
}

/** A task for the coroutine scheduler. */
abstract class SchedulerTask : Runnable {
    var taskContext: TaskContext = object : TaskContext {
        override fun afterTask() {}
    }
}

/** A continuation with its dispatcher bookkeeping. */
class DispatchedContinuation<T>(val continuation: Continuation<T>, val countOrElement: Any?)

/** Whether a resume mode is cancellable (MODE_CANCELLABLE or MODE_CANCELLABLE_REUSABLE). */
val Int.isCancellableMode: Boolean get() = this == 1 || this == 2

/** An error in the coroutine machinery. */
class CoroutinesInternalError(message: String, cause: Throwable) : Error(message, cause)

/** Hands an exception to the context's handler, or to the thread's uncaught-exception handler. */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    val handler = context[kotlinx.coroutines.CoroutineExceptionHandler]
    if (handler != null) {
        handler.handleException(context, exception)
    } else {
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
    }
}

/** The continuation base of InlinedCoroutineContinuation (kotlin-stdlib's internal ContinuationImpl). */
abstract class ContinuationImpl(
    private val completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : Continuation<Any?> {
    override val context: CoroutineContext get() = _context!!

    abstract fun invokeSuspend(result: Result<Any?>): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = invokeSuspend(result)
        if (outcome === COROUTINE_SUSPENDED) return
        completion?.resumeWith(Result.success(outcome))
    }
}
