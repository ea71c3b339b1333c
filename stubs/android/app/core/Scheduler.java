package app.core;

import android.content.Context;

/** Stand-in for datatransport's transport-runtime scheduling WorkScheduler, built by app.core.SchedulerFactory. */
public class Scheduler {
    public Scheduler(Context context, Trigger trigger, EventStore eventStore) {
    }
}
