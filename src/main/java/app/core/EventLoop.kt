package app.core

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dispatcher base that keeps its own task queue plus a use counter that mixes unconfined and other
 * uses in one Long.
 */
abstract class EventLoop : CoroutineDispatcher() {
    /**
     * Use counter: a call with `isUnconfined = true` counts as one [counterUnit]
     * (`1 shl 32`), any other call counts as `1`.
     */
    private var counter = 0L

    /**
     * Set by [incrementCounter] on a call with `isUnconfined = false`;
     * when set, [onTaskProcessed] runs once [counter] drops to zero.
     */
    private var isUnconfined = false

    /**
     * Tasks waiting to be run by [processNextTask]; created on first [enqueue].
     */
    private var taskQueue: ArrayDeque<DispatchedTask<*>>? = null

    /**
     * Subtracts [counterUnit] from [counter]; when it is no longer positive
     * and [isUnconfined] was set, calls [onTaskProcessed].
     */
    fun decrementCounter(isUnconfined: Boolean) {
        // Example: two unconfined uses and one other give 2 * 2^32 + 1; removing the other leaves
        // 2 * 2^32.
        counter -= counterUnit(isUnconfined)

        if (counter > 0L) return
        // The flag is set only by incrementCounter and never cleared here, so after any
        // non-unconfined use every drop to zero or below calls this.
        if (this.isUnconfined) onTaskProcessed()
    }

    /**
     * Adds [counterUnit] to [counter]; a call with `isUnconfined = false` also sets [isUnconfined].
     */
    fun incrementCounter(isUnconfined: Boolean) {
        counter += counterUnit(isUnconfined)
        if (!isUnconfined) this.isUnconfined = true
    }

    /**
     * Whether [counter] holds at least one full unconfined [counterUnit].
     */
    val isCounterActive: Boolean
        get() = counter >= counterUnit(isUnconfined = true)

    /**
     * Amount by which [counter] changes: `1 shl 32` for unconfined use, `1` otherwise.
     *
     * @see counter
     */
    private fun counterUnit(isUnconfined: Boolean): Long {
        // Unconfined uses are counted in the upper 32 bits and other uses in the lower 32 bits.
        return if (isUnconfined) 0x1_0000_0000L else 1L
    }

    /**
     * Runs the next queued task, if any.
     * Returns `0` if a task was run, [Long.MAX_VALUE] otherwise.
     */
    open fun nextTaskTime(): Long {
        val task =
                if (processNextTask()) 0L
                else Long.MAX_VALUE
        return task
    }

    open fun onTaskProcessed() {}

    /**
     * Appends the [task] to the end of the queue, creating the queue on first use.
     */
    fun enqueue(task: DispatchedTask<*>) {
        // The queue is created lazily, so an unused loop never allocates one.
        val queue = taskQueue ?: ArrayDeque<DispatchedTask<*>>().also {
            taskQueue = it
        }
        queue.addLast(task)
    }

    /**
     * Removes the first queued task and runs it.
     * Returns whether a task was run.
     */
    fun processNextTask() = taskQueue?.removeFirstOrNull()?.let {
        // The task is removed before it runs, so a task that enqueues more work cannot run itself
        // twice.
        it.run()
        true
    } ?: false
}
