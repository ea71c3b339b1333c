/*
 * Provider that builds a new Scheduler on each get call from the context, trigger and event store
 * taken from their own providers.
 */
package app.core;

import javax.inject.Provider;
import android.content.Context;

public final class SchedulerFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<Trigger> triggerProvider;
    public final Provider<EventStore> eventStoreProvider;
    public final Provider<ScheduledTask> taskProvider;

    public SchedulerFactory(Provider<Context> contextProvider, Provider<Trigger> triggerProvider, Provider<EventStore> eventStoreProvider, Provider<ScheduledTask> taskProvider) {
        this.contextProvider = contextProvider;
        this.triggerProvider = triggerProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.taskProvider = taskProvider;
    }

    @Override
    public Object get() {
        // Each call asks all four providers again, so every call builds a separate scheduler. Its
        // dependencies are scoped however those providers scope them.
        Context context = this.contextProvider.get();
        Trigger eventTrigger = this.triggerProvider.get();
        EventStore eventStore = this.eventStoreProvider.get();
        ScheduledTask workZipper = this.taskProvider.get();

        return new Scheduler(context, eventTrigger,eventStore);
    }
}
