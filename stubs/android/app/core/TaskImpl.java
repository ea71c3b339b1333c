package app.core;

import java.util.ArrayDeque;

/** Stand-in for play-services-tasks' obfuscated task implementation (zzw) as app.core.TaskCompletionSource2 and ContinuationExecutorTask use it: lock, completion state and the listener queue. */
public class TaskImpl<TResult> {
    public final Object lock = new Object();
    public final ListenerQueue listeners = new ListenerQueue();
    public boolean complete;
    public TResult result;
    public Exception exception;

    public static final class ListenerQueue {
        public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

        public void flush(TaskImpl<?> task) {
            Runnable next;
            while (true) {
                synchronized (queue) {
                    next = queue.poll();
                }
                if (next == null) {
                    return;
                }
                next.run();
            }
        }
    }
}
