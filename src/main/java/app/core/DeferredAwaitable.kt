/*
 * Suspends a caller until this deferred completes, then returns its unboxed value or throws its
 * failure cause; a state that is already complete is answered at once without suspending.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

open class DeferredAwaitable(
    context: CoroutineContext,
    active: Boolean,
) : AbstractCoroutine<Any?>(context, active), Deferred<Any?> {
    override suspend fun await(): Any? {
        while (true) { // loop while waiting is needed
            val state = nextState()
            if (state !is Incomplete) {
                // already complete -- just return result
                if (state is CompletedExceptionally) {
                    throw state.cause
                }
                return state.unboxState()
            }
            // A negative tryWait result repeats the state check; any other result leaves the loop
            // to suspend.
            if (tryWait(state) >= 0) break // break unless needs to recheck state
        }
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val cont = JobSupport.AwaitContinuation(uCont.intercepted(), this)
            val node = invokeOnCompletion(false, true, ResumeOnCompletion(this, cont))
            // Disposing the completion handler when the waiter is cancelled keeps it from being
            // resumed afterwards.
            cont.disposeOnCancellation(node)
            cont.getResult()
        }
    }
}
