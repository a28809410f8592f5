/*
 * Provider that builds a DefaultEventScheduler from five dependency providers. get() reads each
 * provider at call time and constructs a new scheduler through newInstance. create is a static
 * wrapper for the constructor. newInstance builds a scheduler directly from ready objects without
 * any providers.
 */
package transport.scheduler;

import java.util.concurrent.Executor;

import app.inject.ScopedProvider;

import app.scheduler.JobScheduler;

import inject.Provider;

import transport.backend.BackendRegistry;

import transport.store.EventStore;

import transport.sync.SynchronizationGuard;

public final class DefaultEventSchedulerFactory implements ScopedProvider<DefaultEventScheduler> {
    public final Provider<BackendRegistry> backendRegistryProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<EventStore> eventStoreProvider;
    public final Provider<SynchronizationGuard> guardProvider;
    public final Provider<JobScheduler> jobSchedulerProvider;

    /**
     * Parameter order differs from the field order: executor, backend registry, job scheduler,
     * event store, guard. Callers must match this order.
     */
    public DefaultEventSchedulerFactory(Provider<Executor> executorProvider, Provider<BackendRegistry> backendRegistryProvider, Provider<JobScheduler> jobSchedulerProvider, Provider<EventStore> eventStoreProvider, Provider<SynchronizationGuard> guardProvider) {
        this.executorProvider = executorProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.jobSchedulerProvider = jobSchedulerProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.guardProvider = guardProvider;
    }

    public static DefaultEventSchedulerFactory create(Provider<Executor> executorProvider, Provider<BackendRegistry> backendRegistryProvider, Provider<JobScheduler> jobSchedulerProvider, Provider<EventStore> eventStoreProvider, Provider<SynchronizationGuard> guardProvider) {
        return new DefaultEventSchedulerFactory(executorProvider, backendRegistryProvider, jobSchedulerProvider, eventStoreProvider, guardProvider);
    }

    /**
     * Arguments go to DefaultEventScheduler in the same order, and a new instance is made on every
     * call.
     */
    public static DefaultEventScheduler newInstance(Executor executor, BackendRegistry backendRegistry, JobScheduler jobScheduler, EventStore eventStore, SynchronizationGuard synchronizationGuard) {
        return new DefaultEventScheduler(executor, backendRegistry, jobScheduler, eventStore, synchronizationGuard);
    }

    @Override
    public DefaultEventScheduler get() {
        // Calls each provider's get on every invocation, in constructor-argument order. Any
        // caching depends on the providers themselves.
        return newInstance(this.executorProvider.get(), this.backendRegistryProvider.get(), this.jobSchedulerProvider.get(), this.eventStoreProvider.get(), this.guardProvider.get());
    }
}
