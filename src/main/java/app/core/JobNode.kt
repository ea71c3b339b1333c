@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.*

/**
 * Base class for the nodes kept in the state of a [JobSupport], holding a reference to the [job].
 */
internal abstract class JobNode<out J : Job>(
    @JvmField val job: J
) : CompletionHandlerBase(), DisposableHandle, Incomplete {
    // incomplete
    override val isActive: Boolean get() = true

    override val list: NodeList?
        get() = null

    // detaches this node from the state of its job
    override fun dispose() {
        // Retries until this node is detached or found already gone. A failed compare-and-set
        // means the state changed, so it is read again. A node list means removal from that list.
        val job = job as JobSupport
        while (true) {
            val state = job.state
            if (state !is JobNode<*>) {
                if (state is Incomplete && state.list != null) remove()
                return
            }
            if (state !== this) return
            if (job._state.compareAndSet(state, EMPTY_ACTIVE)) return
        }
    }
}
