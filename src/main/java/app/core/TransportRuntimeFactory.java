/*
 * Provider that builds a new TransportRuntime on each get call, fetching all five dependencies
 * from their own providers at that moment.
 */
package app.core;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class TransportRuntimeFactory implements Provider<TransportRuntime> {

    public TransportRuntimeFactory(Provider<Executor> executor, Provider<BackendRegistry> gradient, Provider<EventStore> storage, Provider<Scheduler> scheduler, Provider<WallClock> clock) {
        executorProvider = executor;
        gradientProvider = gradient;
        storageProvider = storage;
        schedulerProvider = scheduler;
        clockProvider = clock;
    }

    public final Provider<Executor> executorProvider;
    public final Provider<BackendRegistry> gradientProvider;
    public final Provider<EventStore> storageProvider;
    public final Provider<Scheduler> schedulerProvider;
    public final Provider<WallClock> clockProvider;

    @Override
    public TransportRuntime get() {
        // Every provider is asked again on each get, so whether instances are shared depends on
        // those providers.
        Executor executor = executorProvider.get();
        BackendRegistry backendRegistry = gradientProvider.get();
        EventStore eventStore = storageProvider.get();
        Scheduler scheduler = schedulerProvider.get();
        WallClock clock = clockProvider.get();
        // Arguments follow the constructor's order: executor, backend registry, event store,
        // scheduler, then clock.
        return new TransportRuntime(executor, backendRegistry, eventStore, scheduler, clock);
    }

}
