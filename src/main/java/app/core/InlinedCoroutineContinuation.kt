/*
 * A hand-written two-step continuation. The first resume checks its result, moves label to 1 and
 * calls block with receiver and this continuation, then returns whatever block returns, including
 * a suspension marker. If block suspended, the next resume rethrows a failure or returns the
 * value, and a third resume throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class InlinedCoroutineContinuation<P, R>
    constructor(
    val outerCompletion: Continuation<R>,
    val outerContext: CoroutineContext,
    completion: Continuation<Any?>,
    context: CoroutineContext?,
    val block: Function2<P, Continuation<R>, Any?>,
    val receiver: P
) : ContinuationImpl(completion, context) {

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (this.label) {
            0 -> {
                this.label = 1
                result.getOrThrow()
                block(receiver, this as Continuation<R>)
            }
            1 -> {
                this.label = 2
                result.getOrThrow()
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
