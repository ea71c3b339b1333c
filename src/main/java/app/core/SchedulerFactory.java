package app.core;

import android.content.Context;

/**
 * Assembles a Scheduler from injected providers, which are resolved only when get is called and
 * not at construction.
 */
public final class SchedulerFactory implements Provider3 {
    public final Provider3<Context> contextProvider;
    public final Provider3<Trigger> triggerProvider;
    public final Provider3<EventStore> eventStoreProvider;
    public final Provider3<ScheduledTask> taskProvider;

    public SchedulerFactory(Provider3<Context> contextProvider, Provider3<Trigger> triggerProvider, Provider3<EventStore> eventStoreProvider, Provider3<ScheduledTask> taskProvider) {
        this.contextProvider = contextProvider;
        this.triggerProvider = triggerProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.taskProvider = taskProvider;
    }

    /**
     * Builds a new Scheduler on every call from the current provider values. Nothing is cached.
     */
    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        Trigger eventTrigger = this.triggerProvider.get();
        EventStore eventStore = this.eventStoreProvider.get();
        ScheduledTask workZipper = this.taskProvider.get();

        return new Scheduler(context, eventTrigger,eventStore);
    }
}
