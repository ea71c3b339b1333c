package app.core;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;

/** Stand-in for Play-services measurement internals (not served): the measurement worker-thread scheduler (zzgc) state the worker thread and tasks use. */
public class SchedulerHost {
    public static final AtomicLong indexCounter = new AtomicLong(Long.MIN_VALUE);
    public final Object lock = new Object();
    public final Semaphore startSignal = new Semaphore(2);
    public SchedulerWorkerThread workerThread;
    public SchedulerWorkerThread networkThread;
    public ServiceContext component;
    public ServiceContext context;

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
