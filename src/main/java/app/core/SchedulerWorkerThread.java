/*
 * A named thread for SchedulerHost that waits for a startSignal permit and then drains its task
 * queue. Each polled task runs at the thread's starting priority if it is prioritized and at
 * priority 10 otherwise. When the queue stays empty through a wait of up to 30 seconds, the thread
 * returns. shutdown then runs from finally: it releases startSignal, wakes waiters on the
 * scheduler lock and clears whichever host slot, worker or network, points to this thread.
 */
package app.core;

import android.os.Process;

import java.util.Objects;
import java.util.concurrent.BlockingQueue;

public final class SchedulerWorkerThread extends Thread {
    public boolean terminated = false;
    public final Object sleepLock;
    public final BlockingQueue<TaskItem<?>> taskQueue;
    public final SchedulerHost scheduler;

    public SchedulerWorkerThread(SchedulerHost scheduler, String threadName, BlockingQueue queue) {
        super();
        this.scheduler = scheduler;
        Objects.requireNonNull(queue, "null reference");
        this.sleepLock = new Object();
        this.taskQueue = queue;
        setName(threadName);
    }

    public final void shutdown() {
        synchronized (this.scheduler.lock) {
            // terminated makes shutdown run once, so the idle-exit call and the finally call do
            // not release startSignal twice.
            if (!this.terminated) {
                this.scheduler.startSignal.release();
                this.scheduler.lock.notifyAll();
                SchedulerHost schedulerHost = this.scheduler;
                // A slot is cleared only while it still refers to this thread, so a replacement
                // already installed is left alone.
                if (this == schedulerHost.workerThread) {
                    schedulerHost.workerThread = null;
                } else if (this == schedulerHost.networkThread) {
                    schedulerHost.networkThread = null;
                } else {
                    schedulerHost.component.getLogger().warning.log(
                        "Current scheduler thread is neither worker nor network");
                }
                this.terminated = true;
            }
        }
    }

    public final void onInterrupted(InterruptedException exception) {
        scheduler.component.getLogger().info.logWithException(
            String.valueOf(getName()).concat(" was interrupted"), exception);
    }

    @Override
    public final void run() {
        boolean isSignalAcquired = false;
        // An interrupt during acquire is logged and the acquire retried, so work never starts
        // without the permit.
        while (!isSignalAcquired) {
            try {
                scheduler.startSignal.acquire();
                isSignalAcquired = true;
            } catch (InterruptedException exception) {
                onInterrupted(exception);
            }
        }
        
        try {
            // Read once before the loop; prioritized tasks run at this value and others at 10,
            // Android's background priority.
            int currentThreadPriority = Process.getThreadPriority(Process.myTid());
            while (true) {
                TaskItem<?> nextTask = taskQueue.poll();
                if (nextTask != null) {
                    int effectivePriority = nextTask.prioritized ? currentThreadPriority : 10;
                    Process.setThreadPriority(effectivePriority);
                    nextTask.run();
                } else {
                    synchronized (sleepLock) {
                        // Peeking again under sleepLock skips the 30-second wait if a task arrived
                        // after the poll.
                        if (taskQueue.peek() == null) {
                            Objects.requireNonNull(scheduler);
                            try {
                                sleepLock.wait(30000);
                            } catch (InterruptedException exception) {
                                onInterrupted(exception);
                            }
                        }
                    }

                    boolean shouldShutdown = false;
                    synchronized (scheduler.lock) {
                        // Checked again under the scheduler lock: if a task has arrived the loop
                        // continues, otherwise the thread exits, with an extra shutdown call first
                        // when IDLE_THREAD_SHUTDOWN is enabled.
                        if (taskQueue.peek() == null) {
                            if (scheduler.component.processInfoCache.isEnabled((String) null, ConfigFlags.IDLE_THREAD_SHUTDOWN)) {
                                shouldShutdown = true;
                            }

                            if (shouldShutdown) {
                                shutdown();
                            }
                            return;
                        }
                    }
                }
            }
        } finally {
            shutdown();
        }
    }
}
