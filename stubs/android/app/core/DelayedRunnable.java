package app.core;

/** Stand-in for Play-services measurement internals (not served): the runnable of app.core.DelayedTask: runs its onRun. */
public class DelayedRunnable implements Runnable {
    public final DelayedTask task;
    public final AppComponent component;

    public DelayedRunnable(DelayedTask task, AppComponent component) {
        this.task = task;
        this.component = component;
    }

    @Override
    public void run() {
        task.lastPostTime = 0;
        task.onRun();
    }
}
