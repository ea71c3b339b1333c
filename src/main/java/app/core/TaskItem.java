/*
 * FutureTask that orders itself for a priority queue. Prioritized tasks sort before others, and
 * among tasks with the same flag the one created earlier, which has a lower index from
 * SchedulerHost.indexCounter, comes first. A failed task logs its failure message through the
 * host's logger before the exception is stored.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class TaskItem<V> extends FutureTask<V> implements Comparable
{
    public final SchedulerHost executor;
    public final String failureMessage;
    /**
     * Taken at construction, so creation order decides order among tasks with equal priority.
     */
    public final long index = SchedulerHost.indexCounter.getAndIncrement();
    public final boolean prioritized;

    public TaskItem(SchedulerHost host, Callable callable, boolean prioritized)
    {
        super(callable);
        executor = host;
        failureMessage = "Task exception on worker thread";
        this.prioritized = prioritized;
        // Logs an error once the counter has handed out Long.MAX_VALUE.
        if (index == 0x7fffffffffffffffL)
        {
            host.context.logger().error.log("Tasks index overflow");
        }
    }

    public TaskItem(SchedulerHost host, Runnable runnable, boolean prioritized, String failureMessage)
    {
        // Wraps the runnable with a null result, so get returns null on success.
        super(runnable, null);
        executor = host;
        this.failureMessage = failureMessage;
        this.prioritized = prioritized;
        if (index == 0x7fffffffffffffffL)
        {
            host.context.logger().error.log("Tasks index overflow");
        }
    }

    /**
     * For example, prioritized against non-prioritized gives -1 and the reverse gives 1; with
     * equal flags, index 3 against 5 gives -1 and 5 against 3 gives 1.
     */
    @Override
    public final int compareTo(Object other)
    {
        byte result = 1;
        Object otherTask = (TaskItem)other;
        boolean mine = prioritized;
        boolean theirs = ((TaskItem) (otherTask)).prioritized;
        if (mine != theirs)
        {
            // prioritized tasks come first
            if (mine)
            {
                return -1;
            }
        } else
        {
            long myIndex = index;
            long otherIndex = ((TaskItem) (otherTask)).index;
            if (myIndex < otherIndex)
            {
                return -1;
            }
            // Equal indexes reach this point, are logged as a warning and compare as 0.
            if (myIndex <= otherIndex)
            {
                executor.context.logger().warning.logWith("Two tasks share the same index. index", Long.valueOf(index));
                return 0;
            }
        }
        // Also covers a non-prioritized task compared with a prioritized one.
        return result;
    }

    @Override
    public final void setException(Throwable throwable)
    {
        // Logged before the exception is stored, so the message appears even if no one calls get.
        executor.context.logger().error.logWith(failureMessage, throwable);
        super.setException(throwable);
    }
}
